/*
 * Supplies FlagRepository instances by calling AppModule.provideFlagRepository on each get(), with
 * no other dependencies and no caching, so reuse of one instance rests on the module or on outer
 * scoping.
 */
package jp.pritedor.tour.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.pritedor.tour.data.remote.FlagRepository;

/**
 * Dagger factory for FlagRepository. It calls the package-private provideFlagRepository.
 */
public final class FlagRepositoryFactory implements Factory<FlagRepository> {
    private final AppModule module;

    private FlagRepositoryFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Only entry point from outside, since the constructor is private; the module is stored
     * exactly as given.
     */
    public static Factory<FlagRepository> create(AppModule module) {
        return new FlagRepositoryFactory(module);
    }

    @Override
    public final FlagRepository get() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(
                module.provideFlagRepository(), "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
