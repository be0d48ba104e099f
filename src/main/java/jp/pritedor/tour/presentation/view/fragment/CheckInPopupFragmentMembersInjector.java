/*
 * Dagger members injector for CheckInPopupFragment that sets the fragment's presenter field,
 * taking a fresh value from the provider on each injectMembers call.
 */
package jp.pritedor.tour.presentation.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail2.ItemDetailViewModel;

public final class CheckInPopupFragmentMembersInjector implements MembersInjector {
    private final Provider<ItemDetailViewModel> presenterProvider;

    private CheckInPopupFragmentMembersInjector(Provider<ItemDetailViewModel> presenterProvider) {
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public final void injectMembers(Object instance) {
        CheckInPopupFragment fragment = (CheckInPopupFragment) instance;
        
        // A null instance passes the cast above and is rejected here, before the provider is
        // asked.
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            fragment.presenter = presenterProvider.get();
        }
    }

    public static MembersInjector<CheckInPopupFragment> create(Provider<ItemDetailViewModel> presenterProvider) {
        return new CheckInPopupFragmentMembersInjector(presenterProvider);
    }
}
