/*
 * Supplies PassportRepository instances by combining two dependencies. create stores the module,
 * an AppDatabase provider and a FlagRepository provider. Each get() asks both providers, hands the
 * results to the module's providePassportRepository and checks the result for null. Nothing is
 * cached here, so any sharing comes from the providers' own scoping.
 */
package jp.pritedor.tour.inject;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.remote.FlagRepository;
import jp.pritedor.tour.data.remote.PassportRepository;

/**
 * Dagger factory for PassportRepository. The flagRepositoryProvider field supplies the
 * FlagRepository that providePassportRepository needs.
 */
public final class PassportRepositoryFactory implements Factory<PassportRepository> {
    private final AppModule module;
    private final Provider<AppDatabase> databaseProvider;
    /**
     * Read only in get(), never in the constructor, so the FlagRepository is resolved lazily at
     * each request.
     */
    private final Provider<FlagRepository> flagRepositoryProvider;

    private PassportRepositoryFactory(AppModule module, Provider<AppDatabase> databaseProvider, Provider<FlagRepository> flagRepositoryProvider) {
        // These asserts are checked only when Java assertions are enabled.
        assert module != null;
        this.module = module;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert flagRepositoryProvider != null;
        this.flagRepositoryProvider = flagRepositoryProvider;
    }

    /**
     * The only entry point, because the constructor is private. The argument order must match the
     * constructor: database provider first, then flag provider.
     */
    public static Factory<PassportRepository> create(
            AppModule module, Provider<AppDatabase> databaseProvider, Provider<FlagRepository> flagRepositoryProvider) {
        return new PassportRepositoryFactory(module, databaseProvider, flagRepositoryProvider);
    }

    /**
     * Java evaluates arguments left to right, so the database provider is asked before the flag
     * provider. If either throws, providePassportRepository is never called.
     */
    @Override
    public final PassportRepository get() {
        // Both providers are queried on every call, and a null result throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(
                module.providePassportRepository(this.databaseProvider.get(), this.flagRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
