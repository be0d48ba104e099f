/*
 * Handles CANCEL and NEXT button events on the QR code edit screen. CANCEL asks for confirmation
 * in a two-button dialog whose first action finishes the activity. NEXT either moves on to
 * GoodsConfirmActivity with the chosen goods or, when nothing is selected, shows a notice the user
 * must acknowledge.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import android.support.v7.app.AlertDialog;

import java.util.List;

import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.event.ButtonEvent;
import jp.pritedor.tour.news.R;

final class QRCodeEditNavigationHandler implements Consumer {
    private final QRCodeEditActivity activity;

    QRCodeEditNavigationHandler(QRCodeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        ButtonEvent event = (ButtonEvent) value;
        if (event.button.code == ButtonEvent.ButtonType.CANCEL.code) {
            activity.showTwoButtonDialog(activity.getResources().getString(R.string.cancel_update_title),
                    activity.getResources().getString(R.string.cancel_update_message),
                    new QRCodeEditFinishListener(activity), NoOpDialogListener.INSTANCE);
        }
        if (event.button.code == ButtonEvent.ButtonType.NEXT.code) {
            // total is read from the list fragment's presenter; a value of zero or less counts as
            // no selection and leads to the notice.
            if (activity.listFragment.presenter.total > 0) {
                // Only goods that pass QRCodeEditActivity::hasItems are passed on, together
                // with the booking's ids and its sold-out list.
                activity.startActivity(GoodsConfirmActivity.createIntent(activity,
                        (List) Observable.fromIterable(activity.qrCode.goods)
                                .filter((Predicate<QrCodeGoods>) QRCodeEditActivity::hasItems).toList().blockingGet(),
                        activity.qrCode.qrCodeInfo, activity.qrCode.informationRecord,
                        activity.qrCode.categories, activity.qrCode.areas));
            } else {
                // Because the notice is not cancelable, back presses and outside taps do not close
                // it. Only its OK button does, and that button has no listener of its own.
                AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setMessage(activity.getResources().getString(R.string.non_goods_select)).setPositiveButton(R.string.ok, null).create();
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }
}
