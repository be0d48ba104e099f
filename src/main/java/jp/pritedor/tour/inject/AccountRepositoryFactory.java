/*
 * Dagger Factory that builds an AccountRepository on every get(). It pulls an ApiInterface and an
 * AppDatabase from their providers and hands them to AppModule.provideAccountRepository. It keeps
 * no instance itself, so any sharing comes from the providers it wraps or from a wrapper placed
 * around it.
 */
package jp.pritedor.tour.inject;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.remote.AccountRepository;
import jp.pritedor.tour.definition.ApiInterface;

/**
 * Dagger factory for AccountRepository. Unlike the sibling factories, it takes the API provider
 * before the database provider.
 */
public final class AccountRepositoryFactory implements Factory<AccountRepository> {
    /**
     * Holds only the module and the providers; nothing is resolved until get().
     */
    private final AppModule module;
    private final Provider<ApiInterface> apiInterfaceProvider;
    private final Provider<AppDatabase> databaseProvider;

    private AccountRepositoryFactory(AppModule module, Provider<ApiInterface> apiInterfaceProvider, Provider<AppDatabase> databaseProvider) {
        // These asserts are checked only when Java assertions are enabled.
        assert module != null;
        this.module = module;
        assert apiInterfaceProvider != null;
        this.apiInterfaceProvider = apiInterfaceProvider;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Callers must pass the ApiInterface provider second and the AppDatabase provider third, in
     * that order.
     */
    public static Factory<AccountRepository> create(
            AppModule module, Provider<ApiInterface> apiInterfaceProvider, Provider<AppDatabase> databaseProvider) {
        // The constructor is private, so this is the only way to obtain one.
        return new AccountRepositoryFactory(module, apiInterfaceProvider, databaseProvider);
    }

    /**
     * Each call resolves both providers again. Whether the same ApiInterface or AppDatabase comes
     * back depends on those providers, not on this class.
     */
    @Override
    public final AccountRepository get() {
        // The API goes first and the database second, matching provideAccountRepository; a null
        // result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideAccountRepository(this.apiInterfaceProvider.get(), this.databaseProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
