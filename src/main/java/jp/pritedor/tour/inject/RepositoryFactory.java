package jp.pritedor.tour.inject;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.remote.FlagRepository;
import jp.pritedor.tour.data.remote.PassportRepository;

/**
 * Dagger factory for PassportRepository. The settingsProvider field supplies the FlagRepository
 * that provideRepository needs.
 */
public final class RepositoryFactory implements Factory<PassportRepository> {
    private final AppModule module;
    private final Provider<AppDatabase> databaseProvider;
    private final Provider<FlagRepository> settingsProvider;

    private RepositoryFactory(AppModule module, Provider<AppDatabase> databaseProvider, Provider<FlagRepository> settingsProvider) {
        // These asserts are checked only when Java assertions are enabled.
        assert module != null;
        this.module = module;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static Factory<PassportRepository> create(
            AppModule module, Provider<AppDatabase> databaseProvider, Provider<FlagRepository> settingsProvider) {
        return new RepositoryFactory(module, databaseProvider, settingsProvider);
    }

    @Override
    public final PassportRepository get() {
        // Both providers are queried on every call, and a null result throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(
                module.provideRepository(this.databaseProvider.get(), this.settingsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
