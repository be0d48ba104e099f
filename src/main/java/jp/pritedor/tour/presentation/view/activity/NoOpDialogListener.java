/*
 * Stateless dialog click listener shared through INSTANCE. QRCodeEditNavigationHandler passes it
 * as the second button's action, so pressing that button runs no code of its own.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener INSTANCE;

    static {
        INSTANCE = new NoOpDialogListener();
    }

    private NoOpDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Leaves the dialog without further action.
    }
}
