package jp.pritedor.tour.presentation.view.fragment;

import a.a.b.a_2;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.a.g;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.binding.ConfirmBinding;
import jp.pritedor.tour.event.FlagEvent;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail2.CheckInTopController;

public final class ConfirmDialogFragment extends g {

  private ConfirmBinding binding;
  /**
   * Set only by show and cleared only by dismiss in this class.
   */
  public boolean shown;

  @Inject
  CheckInTopController checkInTop;

  /**
   * Emits true whenever a FlagEvent with enabled set arrives.
   */
  public a.a.h.d<Boolean> confirmedSubject = a.a.h.a_2.<Boolean>d().e();
  private a_2 disposables = new a_2();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final Dialog dialog = new Dialog(getActivity());
    // Title feature must be requested before the dialog gets its content.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Touches outside the dialog do not close it.
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = (ConfirmBinding) android.a.e.a(inflater, R.layout.fragment_qr_create_confirm, null);

    // Injection must precede setCheckInTop so the binding gets the injected controller.
    GoodsApplication.getInstance().component.inject(this);

    binding.setCheckInTop(checkInTop);

    disposables.a(checkInTop
        .navigator
        .observe(FlagEvent.class)
        .a(new ConfirmResultHandler(this)));

    return binding.b;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // onCreateView subscribes again on a new container when the dialog is shown again.
    disposables.a();
    disposables = new a_2();
  }

  @Override
  public void show(android.support.v4.a.m manager, String tag) {
    super.show(manager, tag);
    shown = true;
  }

  @Override
  public void dismiss() {
    super.dismiss();
    this.shown = false;
  }

}
