/*
 * Supplies TourDataRepository instances by calling the module's no-argument
 * provideTourDataRepository on each get() and rejecting a null result.
 */
package jp.pritedor.tour.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.pritedor.tour.data.remote.TourDataRepository;

/**
 * Dagger factory for TourDataRepository; it needs no providers, only the module.
 */
public final class TourDataRepositoryFactory implements Factory<TourDataRepository> {
    private final AppModule module;

    private TourDataRepositoryFactory(AppModule module) {
        // Checked only when assertions are enabled. Otherwise a null module is stored, and get()
        // throws NullPointerException when it calls provideTourDataRepository.
        assert module != null;
        this.module = module;
    }

    public static Factory<TourDataRepository> create(AppModule module) {
        // No providers are involved, so any sharing of the repository depends entirely on the
        // module.
        return new TourDataRepositoryFactory(module);
    }

    @Override
    public final TourDataRepository get() {
        // Throws NullPointerException with this message if provideTourDataRepository returns null.
        return Preconditions.checkNotNull(module.provideTourDataRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
