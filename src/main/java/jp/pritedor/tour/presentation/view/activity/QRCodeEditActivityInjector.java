/*
 * Dagger members injector for QRCodeEditActivity. It writes a QrCodeEditPresenter into
 * qrCodeEditPresenter and an ActionBarViewModel into activityViewModel, calling each provider once
 * per injectMembers call.
 */
package jp.pritedor.tour.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.QrCodeEditPresenter;

public final class QRCodeEditActivityInjector implements MembersInjector {
    private final Provider<QrCodeEditPresenter> presenterProvider;
    private final Provider<ActionBarViewModel> activityViewModelProvider;

    private QRCodeEditActivityInjector(Provider<QrCodeEditPresenter> presenterProvider, Provider<ActionBarViewModel> activityViewModelProvider) {
        // These asserts are the only null checks on the providers, and they are skipped when
        // assertions are disabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert activityViewModelProvider != null;
        this.activityViewModelProvider = activityViewModelProvider;
    }

    public static MembersInjector<QRCodeEditActivity> create(Provider<QrCodeEditPresenter> presenterProvider, Provider<ActionBarViewModel> activityViewModelProvider) {
        return new QRCodeEditActivityInjector(presenterProvider, activityViewModelProvider);
    }

    @Override
    public final void injectMembers(Object o) {
        // A null instance passes the cast and triggers the NullPointerException below; an object
        // of a different type fails here with ClassCastException.
        QRCodeEditActivity instance = (QRCodeEditActivity) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.qrCodeEditPresenter = this.presenterProvider.get();
            instance.activityViewModel = this.activityViewModelProvider.get();
        }
    }
}
