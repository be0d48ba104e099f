/*
 * Dagger members injector for QrCodePagerFragment that assigns a value from the GoodsListViewModel
 * provider to the fragment's presenter field on each injectMembers call.
 */
package jp.pritedor.tour.presentation.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail2.GoodsListViewModel;

public final class QrCodePagerFragmentMembersInjector implements MembersInjector {
    private final Provider<GoodsListViewModel> provider;

    private QrCodePagerFragmentMembersInjector(Provider<GoodsListViewModel> provider) {
        // This check runs only when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public final void injectMembers(Object instance) {
        QrCodePagerFragment fragment = (QrCodePagerFragment) instance;
        
        // A null instance passes the cast above and is rejected here, before the provider is
        // asked.
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            fragment.presenter = provider.get();
        }
    }

    public static MembersInjector<QrCodePagerFragment> create(Provider<GoodsListViewModel> provider) {
        return new QrCodePagerFragmentMembersInjector(provider);
    }
}
