/*
 * Dismisses the held image dialog fragment whenever the view it listens on is clicked.
 */
package jp.pritedor.tour.presentation.view.fragment;

import android.view.View;

final class ImageDialogDismissListener implements View.OnClickListener {
  private final ImageDialogFragment dialog;

  ImageDialogDismissListener(ImageDialogFragment dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    dialog.dismiss();
  }
}
