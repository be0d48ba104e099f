/*
 * Error consumer for the QR code detail load that ignores the error value and calls the activity's
 * onLoadError.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class QRCodeDetailLoadAction implements Consumer {
    private final QRCodeDetailActivity activity;

    QRCodeDetailLoadAction(QRCodeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object error) throws Exception {
        this.activity.onLoadError();
    }
}
