/*
 * Supplies WalkthroughRepository instances from local storage and the remote API. create stores
 * the module with an AppDatabase provider and an ApiInterface provider. Every get() resolves both
 * providers, database first, passes them to provideWalkthroughRepository and checks the result for
 * null. No result is cached, so repeated calls may produce distinct repositories unless the module
 * shares one.
 */
package jp.pritedor.tour.inject;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.remote.WalkthroughRepository;
import jp.pritedor.tour.definition.ApiInterface;

/**
 * Dagger factory for WalkthroughRepository. Each get() pulls values from both providers and passes
 * them to provideWalkthroughRepository.
 */
public final class WalkthroughRepositoryFactory implements Factory<WalkthroughRepository> {
    private final AppModule module;
    private final Provider<AppDatabase> databaseProvider;
    /**
     * Resolved lazily in get(), not in the constructor, so building the factory never creates an
     * API client.
     */
    private final Provider<ApiInterface> apiInterfaceProvider;

    private WalkthroughRepositoryFactory(AppModule module, Provider<AppDatabase> databaseProvider, Provider<ApiInterface> apiInterfaceProvider) {
        // These asserts run only when Java assertions are enabled, so a null argument can pass
        // here and fail later in get().
        assert module != null;
        this.module = module;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert apiInterfaceProvider != null;
        this.apiInterfaceProvider = apiInterfaceProvider;
    }

    /**
     * The only entry point, because the constructor is private. The provider arguments are typed
     * differently, so a mix-up is caught at compile time.
     */
    public static Factory<WalkthroughRepository> create(
            AppModule module, Provider<AppDatabase> databaseProvider, Provider<ApiInterface> apiInterfaceProvider) {
        return new WalkthroughRepositoryFactory(module, databaseProvider, apiInterfaceProvider);
    }

    /**
     * If either provider throws, the exception leaves get() before the module is called.
     */
    @Override
    public final WalkthroughRepository get() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(
                module.provideWalkthroughRepository(this.databaseProvider.get(), this.apiInterfaceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
