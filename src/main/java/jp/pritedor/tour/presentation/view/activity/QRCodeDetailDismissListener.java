package jp.pritedor.tour.presentation.view.activity;

import android.content.DialogInterface;

/**
 * A single shared instance, since the listener holds no state. Every button routes to the same
 * dismissal.
 */
final class QRCodeDetailDismissListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener INSTANCE;

    static {
        INSTANCE = new QRCodeDetailDismissListener();
    }

    private QRCodeDetailDismissListener() {
        super();
        return;
    }

    @Override
    public final void onClick(DialogInterface p1, int p2) {
        // The button index is ignored.
        QRCodeDetailActivity.dismissDialog(p1);
        return;
    }
}
