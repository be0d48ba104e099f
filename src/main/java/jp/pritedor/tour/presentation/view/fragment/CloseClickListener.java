/*
 * Click listener for the QR modal's image close button; it dismisses the owner, which also clears
 * its showing flag.
 */
package jp.pritedor.tour.presentation.view.fragment;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    private final QrCodeModalDialogFragment owner;

    CloseClickListener(QrCodeModalDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.dismiss();
    }
}
