/*
 * Dialog click handler that finishes the held HowToActivity whenever any dialog button is pressed;
 * the button index is ignored.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.content.DialogInterface;

final class CloseDialogListener implements DialogInterface.OnClickListener {
    private final HowToActivity activity;

    CloseDialogListener(HowToActivity howToActivity) {
        this.activity = howToActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
