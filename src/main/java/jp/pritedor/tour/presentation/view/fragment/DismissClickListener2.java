package jp.pritedor.tour.presentation.view.fragment;

import android.view.View;

final class DismissClickListener2 implements View.OnClickListener {
  private final ImageDialogFragment dialog;

  DismissClickListener2(ImageDialogFragment dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    dialog.dismiss();
  }
}
