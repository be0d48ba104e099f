/*
 * Error consumer bound to QRCodeEditActivity; whatever throwable arrives, it only calls the
 * activity's onLoadError.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class QRCodeEditAction implements Consumer {
    private final QRCodeEditActivity activity;

    QRCodeEditAction(QRCodeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object error) throws Exception {
        this.activity.onLoadError();
    }
}
