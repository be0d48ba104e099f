/*
 * Supplies RouteRepository instances built from local storage and the remote API. create stores
 * the module plus an AppDatabase provider and an ApiInterface provider. Each get() resolves both
 * providers, passes them to provideRouteRepository and fails with NullPointerException if the
 * module returns null. The factory holds no result, so each call may yield a new repository.
 */
package jp.pritedor.tour.inject;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.remote.RouteRepository;
import jp.pritedor.tour.definition.ApiInterface;

/**
 * Dagger factory for RouteRepository. Each get() pulls values from both providers and passes them
 * to provideRouteRepository.
 */
public final class RouteRepositoryFactory implements Factory<RouteRepository> {
    private final AppModule module;
    private final Provider<AppDatabase> databaseProvider;
    /**
     * Resolved on every get() rather than at construction, so the API client is not created until
     * a repository is actually requested.
     */
    private final Provider<ApiInterface> apiInterfaceProvider;

    private RouteRepositoryFactory(AppModule module, Provider<AppDatabase> databaseProvider, Provider<ApiInterface> apiInterfaceProvider) {
        // These asserts run only when Java assertions are enabled, so a null argument may reach
        // get().
        assert module != null;
        this.module = module;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert apiInterfaceProvider != null;
        this.apiInterfaceProvider = apiInterfaceProvider;
    }

    /**
     * The only way to obtain the factory, since the constructor is private. Swapping the two
     * provider arguments would not compile, because their generic types differ.
     */
    public static Factory<RouteRepository> create(
            AppModule module, Provider<AppDatabase> databaseProvider, Provider<ApiInterface> apiInterfaceProvider) {
        return new RouteRepositoryFactory(module, databaseProvider, apiInterfaceProvider);
    }

    /**
     * Both provider calls happen before the module is invoked, so an exception from either one
     * propagates out of get() unchanged.
     */
    @Override
    public final RouteRepository get() {
        // The database goes first and the API second, matching provideRouteRepository; a null
        // result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideRouteRepository(this.databaseProvider.get(), this.apiInterfaceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
