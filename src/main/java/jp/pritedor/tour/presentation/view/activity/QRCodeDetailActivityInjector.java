/*
 * Dagger members injector for QRCodeDetailActivity. It holds a QRCodeDetailScreen provider and an
 * ActionBarViewModel provider, and on each injectMembers call it assigns their values to
 * qrCodeDetailPresenter and activityViewModel.
 */
package jp.pritedor.tour.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.QRCodeDetailScreen;

public final class QRCodeDetailActivityInjector implements MembersInjector {
    private final Provider<QRCodeDetailScreen> presenterProvider;
    private final Provider<ActionBarViewModel> activityViewModelProvider;

    private QRCodeDetailActivityInjector(Provider<QRCodeDetailScreen> presenterProvider, Provider<ActionBarViewModel> activityViewModelProvider) {
        // These are checked only when assertions are on; create performs no other validation.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert activityViewModelProvider != null;
        this.activityViewModelProvider = activityViewModelProvider;
    }

    public static MembersInjector<QRCodeDetailActivity> create(Provider<QRCodeDetailScreen> presenterProvider, Provider<ActionBarViewModel> activityViewModelProvider) {
        return new QRCodeDetailActivityInjector(presenterProvider, activityViewModelProvider);
    }

    @Override
    public final void injectMembers(Object o) {
        // The raw MembersInjector signature takes Object, so this cast does the type check. A null
        // reference passes it and is rejected below.
        QRCodeDetailActivity instance = (QRCodeDetailActivity) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.qrCodeDetailPresenter = this.presenterProvider.get();
            instance.activityViewModel = this.activityViewModelProvider.get();
        }
    }
}
