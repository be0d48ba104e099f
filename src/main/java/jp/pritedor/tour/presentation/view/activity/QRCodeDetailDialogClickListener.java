/*
 * Dialog button handler that opens the QR code detail screen only when the session event is
 * active, already started and has a source type of 1. Otherwise the click does nothing.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.content.DialogInterface;
import android.content.Intent;

import jp.pritedor.tour.event.SessionEvent;

final class QRCodeDetailDialogClickListener implements DialogInterface.OnClickListener {
    private final UpdateCheckActivity baseActivity;
    private final SessionEvent sessionEvent;

    QRCodeDetailDialogClickListener(UpdateCheckActivity baseActivity, SessionEvent sessionEvent) {
        this.baseActivity = baseActivity;
        this.sessionEvent = sessionEvent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (sessionEvent.active && sessionEvent.source.type == 1 && sessionEvent.started) {
            Intent intent = QRCodeDetailActivity.createIntentWithNotification(baseActivity, sessionEvent.startTime, true);
            // setFlags replaces every flag already on the returned intent, leaving only CLEAR_TOP,
            // which closes any activities above an existing instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            baseActivity.startActivity(intent);
        }
    }
}
