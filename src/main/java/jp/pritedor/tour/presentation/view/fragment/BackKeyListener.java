/*
 * Shared, stateless key listener for the check-in popup dialog: it reports a back-key release as
 * handled and leaves every other key event to the dialog.
 */
package jp.pritedor.tour.presentation.view.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {
    static final DialogInterface.OnKeyListener INSTANCE = new BackKeyListener();

    private BackKeyListener() {
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        return CheckInPopupFragment.isBackKey(keyCode, event);
    }
}
