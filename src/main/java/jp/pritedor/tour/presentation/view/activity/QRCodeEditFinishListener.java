/*
 * Dialog click listener that finishes QRCodeEditActivity whichever button triggered it.
 * QRCodeEditNavigationHandler uses it as the first button's action in the cancel-update dialog.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.content.DialogInterface;

final class QRCodeEditFinishListener implements DialogInterface.OnClickListener {
    private final QRCodeEditActivity activity;

    QRCodeEditFinishListener(QRCodeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
