/*
 * Click listener for the QR modal's text close button; it calls the owner's overridden dismiss,
 * which clears showing.
 */
package jp.pritedor.tour.presentation.view.fragment;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    private final QrCodeModalDialogFragment owner;

    DismissClickListener(QrCodeModalDialogFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View view) {
        owner.dismiss();
    }
}
