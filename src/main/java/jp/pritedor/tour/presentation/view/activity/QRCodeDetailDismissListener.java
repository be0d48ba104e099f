/*
 * Shared dialog click listener, exposed as INSTANCE, that passes the clicked dialog to
 * QRCodeDetailActivity.dismissDialog and ignores which button was pressed.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.content.DialogInterface;

final class QRCodeDetailDismissListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener INSTANCE;

    static {
        INSTANCE = new QRCodeDetailDismissListener();
    }

    private QRCodeDetailDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        QRCodeDetailActivity.dismissDialog(dialog);
    }
}
