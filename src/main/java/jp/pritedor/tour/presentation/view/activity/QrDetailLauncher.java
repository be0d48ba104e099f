/*
 * Success consumer for the confirm flow. It ignores its result, closes the progress dialog, opens
 * the QR detail screen for the activity's qrCode id, then finishes the activity.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class QrDetailLauncher implements Consumer<Object> {
    private final GoodsConfirmActivity activity;

    QrDetailLauncher(GoodsConfirmActivity activity) {
        this.activity = activity;
    }

    @Override public final void accept(Object result) {
        // 進捗表示を閉じてQRコード詳細画面を表示する
        activity.progressDialog.dismiss();
        activity.startActivity(QRCodeDetailActivity.createDefaultIntent(activity, activity.qrCode.id));
        activity.finish();
    }
}
