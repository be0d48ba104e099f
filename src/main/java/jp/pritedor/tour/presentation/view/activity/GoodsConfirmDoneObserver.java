/*
 * Completes a successful goods confirmation. It hides the progress dialog, posts a REFRESH event
 * through the application, opens the QR code detail screen for qrCode.id and closes this activity.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;
import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.domain.event.RefreshEvent;

final class GoodsConfirmDoneObserver implements Consumer {
    private final GoodsConfirmActivity goodsConfirmActivity;

    GoodsConfirmDoneObserver(GoodsConfirmActivity goodsConfirmActivity) {
        this.goodsConfirmActivity = goodsConfirmActivity;
    }

    @Override
    public final void accept(Object obj) {
        goodsConfirmActivity.progressDialog.dismiss();
        GoodsApplication.getInstance().post(new RefreshEvent(RefreshEvent.Type.REFRESH));
        // qrCode must be non-null by the time the confirmation completes.
        goodsConfirmActivity.startActivity(QRCodeDetailActivity.createDefaultIntent(goodsConfirmActivity, goodsConfirmActivity.qrCode.id));
        goodsConfirmActivity.finish();
    }
}
