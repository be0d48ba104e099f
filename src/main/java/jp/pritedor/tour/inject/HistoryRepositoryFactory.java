/*
 * Supplies HistoryRepository instances to the injection graph by delegating to
 * AppModule.provideHistoryRepository. Because the constructor is private, create() is the only way
 * to build the factory; it stores the module and the two providers. On every call, get() resolves
 * both providers and then invokes the module. Nothing is cached here, so whether callers share one
 * repository depends on the module and on any scoping wrapped around this factory.
 */
package jp.pritedor.tour.inject;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.remote.HistoryRepository;
import jp.pritedor.tour.definition.ApiInterface;

/**
 * Dagger factory for HistoryRepository. Each get() pulls values from both providers and passes
 * them to provideHistoryRepository.
 */
public final class HistoryRepositoryFactory implements Factory<HistoryRepository> {
    /**
     * Receiver of provideHistoryRepository, fixed for the whole life of the factory.
     */
    private final AppModule module;
    /**
     * Asked again on each get(); the factory keeps no reference to the database it returns.
     */
    private final Provider<AppDatabase> databaseProvider;
    private final Provider<ApiInterface> apiInterfaceProvider;

    private HistoryRepositoryFactory(AppModule module, Provider<AppDatabase> databaseProvider, Provider<ApiInterface> apiInterfaceProvider) {
        // These asserts run only when Java assertions are enabled, so a null argument may reach
        // get().
        assert module != null;
        this.module = module;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert apiInterfaceProvider != null;
        this.apiInterfaceProvider = apiInterfaceProvider;
    }

    public static Factory<HistoryRepository> create(
            AppModule module, Provider<AppDatabase> databaseProvider, Provider<ApiInterface> apiInterfaceProvider) {
        return new HistoryRepositoryFactory(module, databaseProvider, apiInterfaceProvider);
    }

    @Override
    public final HistoryRepository get() {
        // The database goes first and the API second, matching provideHistoryRepository; a null
        // result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideHistoryRepository(this.databaseProvider.get(), this.apiInterfaceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
