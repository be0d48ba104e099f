/*
 * Supplies TourRepository instances to the dependency graph. create stores the module and an
 * AppDatabase provider. Each get() pulls a database from the provider, passes it to
 * provideTourRepository and rejects a null result.
 */
package jp.pritedor.tour.inject;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.remote.TourRepository;

/**
 * Dagger factory for TourRepository, built from the database provider on each get() call.
 */
public final class TourRepositoryFactory implements Factory<TourRepository> {
    private final AppModule module;
    /**
     * Asked on every get(), so reuse of the AppDatabase is decided by this provider's scoping.
     */
    private final Provider<AppDatabase> databaseProvider;

    private TourRepositoryFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
        // These asserts are checked only when Java assertions are enabled.
        assert module != null;
        this.module = module;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    /**
     * The only way to build one, since the constructor is private. The factory keeps no
     * TourRepository between calls.
     */
    public static Factory<TourRepository> create(
            AppModule module, Provider<AppDatabase> databaseProvider) {
        return new TourRepositoryFactory(module, databaseProvider);
    }

    @Override
    public final TourRepository get() {
        // Throws NullPointerException with this message if provideTourRepository returns null.
        return Preconditions.checkNotNull(
                module.provideTourRepository(this.databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
