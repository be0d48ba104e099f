/*
 * Dagger members injector for GcmListenerService: create stores providers for RouteRepository and
 * SettingRepository, and injectMembers casts the target and assigns one value from each provider
 * to its goodsRepository and stockRepository fields, which are package-private so this class can
 * set them directly.
 */
package jp.pritedor.tour.data.gcm;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.data.remote.RouteRepository;
import jp.pritedor.tour.data.remote.SettingRepository;

public final class GcmListenerInjector implements MembersInjector {
    private final Provider<RouteRepository> goodsRepositoryProvider;
    private final Provider<SettingRepository> stockRepositoryProvider;

    private GcmListenerInjector(Provider<RouteRepository> goodsRepositoryProvider,
            Provider<SettingRepository> stockRepositoryProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // stored and fails with a NullPointerException at get() in injectMembers.
        assert goodsRepositoryProvider != null;
        this.goodsRepositoryProvider = goodsRepositoryProvider;
        assert stockRepositoryProvider != null;
        this.stockRepositoryProvider = stockRepositoryProvider;
    }

    public static MembersInjector<GcmListenerService> create(Provider<RouteRepository> goodsRepositoryProvider,
            Provider<SettingRepository> stockRepositoryProvider) {
        return new GcmListenerInjector(goodsRepositoryProvider, stockRepositoryProvider);
    }

    @Override
    public final void injectMembers(Object instance) {
        // Casting null succeeds, so the null check after it still catches a null target; an object
        // of any other type throws ClassCastException here instead.
        GcmListenerService gcmListenerService = (GcmListenerService) instance;
        if (gcmListenerService == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        gcmListenerService.goodsRepository = goodsRepositoryProvider.get();
        gcmListenerService.stockRepository = stockRepositoryProvider.get();
    }
}
