/*
 * Routes button events on the QR code detail screen: EDIT opens the edit screen for the current
 * qrCodeId, BACK finishes the activity, and SAVE either finishes it or returns to the top screen.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

import android.content.Intent;

import jp.pritedor.tour.event.ButtonEvent;

final class QRCodeDetailEventHandler implements Consumer {
    private final QRCodeDetailActivity activity;

    QRCodeDetailEventHandler(QRCodeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        ButtonEvent event = (ButtonEvent) value;
        if (event.button.code == ButtonEvent.ButtonType.EDIT.code) {
            // The edit screen is started for a result with request code 1001, the same code
            // QRCodeEditGoodsSelectHandler uses.
            activity.startActivityForResult(QRCodeEditActivity.createIntent(activity, activity.qrCodeId), 1001);
        }
        if (event.button.code == ButtonEvent.ButtonType.BACK.code) {
            activity.finish();
        }
        if (event.button.code == ButtonEvent.ButtonType.SAVE.code) {
            // If the launching intent carries KEY_NOTI_MODE as true, the screen just closes.
            // Otherwise TopActivity is started with FLAG_ACTIVITY_CLEAR_TOP, which removes any
            // activities above an existing TopActivity in the task.
            if (activity.getIntent().getBooleanExtra("KEY_NOTI_MODE", false)) {
                activity.finish();
            } else {
                Intent intent = new Intent(activity, TopActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        }
    }
}
