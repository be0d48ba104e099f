/*
 * Consumer that opens the goods list for a QR code update. It passes the emitted ScreenState along
 * and starts the list for a result with request code 1001.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.event.ScreenState;

final class QRCodeEditGoodsSelectHandler implements Consumer {
    private final QRCodeEditActivity activity;

    QRCodeEditGoodsSelectHandler(QRCodeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object state) {
        activity.startActivityForResult(GoodsListActivity.createQrUpdateIntent(activity, (ScreenState) state), 1001);
    }
}
