/*
 * Dagger factory for TourPresenter. create() captures a member injector and nine repository and
 * cache providers. Each get() takes one instance from every provider in the order of
 * TourPresenter's constructor parameters, builds the presenter and runs member injection on it. No
 * instance is kept between calls, so whether two presenters share a dependency depends only on how
 * each provider is scoped.
 */
package jp.pritedor.tour.cache;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.data.remote.AccountRepository;
import jp.pritedor.tour.data.remote.FavoriteRepository;
import jp.pritedor.tour.data.remote.FlagRepository;
import jp.pritedor.tour.data.remote.HistoryRepository;
import jp.pritedor.tour.data.remote.PassportRepository;
import jp.pritedor.tour.data.remote.RouteRepository;
import jp.pritedor.tour.data.remote.TourDataRepository;
import jp.pritedor.tour.data.remote.WalkthroughRepository;

/**
 * TourPresenterのDIファクトリクラス。
 */
public final class TourPresenterFactory implements Factory<TourPresenter> {
    /**
     * Keeps one provider for each TourPresenter dependency and builds the presenter on demand.
     */
    private final MembersInjector<TourPresenter> injector;
    /**
     * The nine providers below are listed in the same order as the constructor arguments in get():
     * history, route, tour data, favorite, account, resource cache, walkthrough, passport, flag.
     */
    private final Provider<HistoryRepository> historyProvider;
    private final Provider<RouteRepository> routeProvider;
    private final Provider<TourDataRepository> tourDataProvider;
    private final Provider<FavoriteRepository> favoriteProvider;
    private final Provider<AccountRepository> accountProvider;
    /**
     * ResourceCache comes from this package, so it needs no import, unlike the data.remote
     * repositories.
     */
    private final Provider<ResourceCache> resourceCacheProvider;
    private final Provider<WalkthroughRepository> walkthroughProvider;
    private final Provider<PassportRepository> passportProvider;
    private final Provider<FlagRepository> flagProvider;

    private TourPresenterFactory(
            MembersInjector<TourPresenter> injector,
            Provider<HistoryRepository> historyProvider,
            Provider<RouteRepository> routeProvider,
            Provider<TourDataRepository> tourDataProvider,
            Provider<FavoriteRepository> favoriteProvider,
            Provider<AccountRepository> accountProvider,
            Provider<ResourceCache> resourceCacheProvider,
            Provider<WalkthroughRepository> walkthroughProvider,
            Provider<PassportRepository> passportProvider,
            Provider<FlagRepository> flagProvider) {
        // These null checks are assertions and run only with -ea. In normal runs, a null provider
        // fails later, at get().
        assert injector != null;
        this.injector = injector;
        assert historyProvider != null;
        this.historyProvider = historyProvider;
        assert routeProvider != null;
        this.routeProvider = routeProvider;
        assert tourDataProvider != null;
        this.tourDataProvider = tourDataProvider;
        assert favoriteProvider != null;
        this.favoriteProvider = favoriteProvider;
        assert accountProvider != null;
        this.accountProvider = accountProvider;
        assert resourceCacheProvider != null;
        this.resourceCacheProvider = resourceCacheProvider;
        assert walkthroughProvider != null;
        this.walkthroughProvider = walkthroughProvider;
        assert passportProvider != null;
        this.passportProvider = passportProvider;
        assert flagProvider != null;
        this.flagProvider = flagProvider;
    }

    /**
     * The only way to obtain this factory, since the constructor is private.
     */
    public static Factory<TourPresenter> create(
            MembersInjector<TourPresenter> injector,
            Provider<HistoryRepository> historyProvider,
            Provider<RouteRepository> routeProvider,
            Provider<TourDataRepository> tourDataProvider,
            Provider<FavoriteRepository> favoriteProvider,
            Provider<AccountRepository> accountProvider,
            Provider<ResourceCache> resourceCacheProvider,
            Provider<WalkthroughRepository> walkthroughProvider,
            Provider<PassportRepository> passportProvider,
            Provider<FlagRepository> flagProvider) {
        // Passes every argument through unchanged, in parameter order.
        return new TourPresenterFactory(
            injector, historyProvider, routeProvider, tourDataProvider, favoriteProvider, accountProvider, resourceCacheProvider, walkthroughProvider, passportProvider, flagProvider
        );
    }

    @Override
    public final TourPresenter get() {
        // Builds a new TourPresenter on every call. Each dependency is taken from its provider in
        // constructor order, then member injection runs.
        return MembersInjectors.injectMembers(injector, new TourPresenter(
                historyProvider.get(),
                routeProvider.get(),
                tourDataProvider.get(),
                favoriteProvider.get(),
                accountProvider.get(),
                resourceCacheProvider.get(),
                walkthroughProvider.get(),
                passportProvider.get(),
                flagProvider.get()
        ));
    }
}
