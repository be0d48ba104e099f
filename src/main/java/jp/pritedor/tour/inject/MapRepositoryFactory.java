/*
 * Supplies MapRepository instances to the dependency graph. create stores the module and an
 * AppDatabase provider. Each get() asks that provider for a database, passes it to the module's
 * provideMapRepository and rejects a null result.
 */
package jp.pritedor.tour.inject;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.remote.MapRepository;

/**
 * Dagger factory for MapRepository, built from the database provider on each get() call.
 */
public final class MapRepositoryFactory implements Factory<MapRepository> {
    private final AppModule module;
    /**
     * Asked on every get(), so whether the same AppDatabase is reused depends on how this provider
     * is scoped, not on this factory.
     */
    private final Provider<AppDatabase> databaseProvider;

    private MapRepositoryFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
        // These asserts are checked only when Java assertions are enabled.
        assert module != null;
        this.module = module;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    /**
     * The constructor is private, so this is the only way to build one. The factory keeps no
     * MapRepository between calls.
     */
    public static Factory<MapRepository> create(
            AppModule module, Provider<AppDatabase> databaseProvider) {
        return new MapRepositoryFactory(module, databaseProvider);
    }

    @Override
    public final MapRepository get() {
        // Throws NullPointerException with this message if provideMapRepository returns null.
        return Preconditions.checkNotNull(
                module.provideMapRepository(this.databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
