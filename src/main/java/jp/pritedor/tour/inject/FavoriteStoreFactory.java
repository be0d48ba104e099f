package jp.pritedor.tour.inject;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.remote.SettingRepository;

/**
 * Dagger factory for SettingRepository, built from the database provider on each get() call.
 */
public final class FavoriteStoreFactory implements Factory<SettingRepository> {
    private final AppModule module;
    private final Provider<AppDatabase> databaseProvider;

    private FavoriteStoreFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
        // These asserts are checked only when Java assertions are enabled.
        assert module != null;
        this.module = module;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    public static Factory<SettingRepository> create(
            AppModule module, Provider<AppDatabase> databaseProvider) {
        return new FavoriteStoreFactory(module, databaseProvider);
    }

    @Override
    public final SettingRepository get() {
        // Throws NullPointerException with this message if provideFavoriteStore returns null.
        return Preconditions.checkNotNull(
                module.provideFavoriteStore(this.databaseProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
