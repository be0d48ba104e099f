/*
 * Consumer bound to QRCodeEditActivity that, whatever value it receives, calls the activity's
 * onLoadError.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class QRCodeEditSaveAction implements Consumer {
    private final QRCodeEditActivity activity;

    QRCodeEditSaveAction(QRCodeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object confirmed) throws Exception {
        this.activity.onLoadError();
    }
}
