/*
 * Reacts to SelectEvent values on the QR code detail screen: a selected event shows the activity's
 * loading indicator, and an unselected one dismisses its progressDialog.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.event.SelectEvent;

final class QRCodeDetailResultConsumer implements Consumer {
    private final QRCodeDetailActivity activity;

    QRCodeDetailResultConsumer(QRCodeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object event) {
        if (((SelectEvent) event).selected) {
            activity.showLoading();
        } else {
            activity.progressDialog.dismiss();
        }
    }
}
