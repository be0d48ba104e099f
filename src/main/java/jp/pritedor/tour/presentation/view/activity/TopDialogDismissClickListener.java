/*
 * Stateless dialog button handler shared through INSTANCE. Every click, whichever button was
 * pressed, passes the clicked dialog to TopActivity.dismissDialog.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.content.DialogInterface;

final class TopDialogDismissClickListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener INSTANCE = new TopDialogDismissClickListener();

    private TopDialogDismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TopActivity.dismissDialog(dialog);
    }
}
