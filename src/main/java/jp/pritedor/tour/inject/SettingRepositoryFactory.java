/*
 * Supplies SettingRepository instances to the dependency graph. create stores the module and an
 * AppDatabase provider. Each get() fetches a database from the provider, passes it to
 * provideSettingRepository and rejects a null result.
 */
package jp.pritedor.tour.inject;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.remote.SettingRepository;

/**
 * Dagger factory for SettingRepository, built from the database provider on each get() call.
 */
public final class SettingRepositoryFactory implements Factory<SettingRepository> {
    private final AppModule module;
    /**
     * Asked again on every get(), so the factory itself never holds an AppDatabase.
     */
    private final Provider<AppDatabase> databaseProvider;

    private SettingRepositoryFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
        // These asserts are checked only when Java assertions are enabled.
        assert module != null;
        this.module = module;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    /**
     * The only way to build one, since the constructor is private. No SettingRepository is kept
     * between get() calls.
     */
    public static Factory<SettingRepository> create(
            AppModule module, Provider<AppDatabase> databaseProvider) {
        return new SettingRepositoryFactory(module, databaseProvider);
    }

    @Override
    public final SettingRepository get() {
        // Throws NullPointerException with this message if provideSettingRepository returns null.
        return Preconditions.checkNotNull(
                module.provideSettingRepository(this.databaseProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
