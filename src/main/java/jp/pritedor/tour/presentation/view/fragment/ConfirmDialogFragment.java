/*
 * Shows a confirmation dialog backed by an injected ConfirmDialogController. The controller's
 * FlagEvents reach ConfirmResultHandler, which either publishes true on confirmedSubject or
 * dismisses the dialog. shown follows the show and dismiss calls made through this class.
 */
package jp.pritedor.tour.presentation.view.fragment;

import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.binding.ConfirmBinding;
import jp.pritedor.tour.event.FlagEvent;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail2.ConfirmDialogController;

public final class ConfirmDialogFragment extends DialogFragment {

  private ConfirmBinding binding;
  /**
   * Set only by the show and dismiss overrides below.
   */
  public boolean shown;

  @Inject
  ConfirmDialogController controller;

  /**
   * BehaviorSubject replays the latest value to new subscribers, and toSerialized keeps onNext
   * calls from different threads in sequence.
   */
  public Subject<Boolean> confirmedSubject = BehaviorSubject.<Boolean>create().toSerialized();
  private CompositeDisposable disposables = new CompositeDisposable();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final Dialog dialog = new Dialog(getActivity());
    // The title bar is removed before any content is set, and touches outside the dialog do not
    // close it.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with no parent because the dialog window hosts the view.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qr_create_confirm, null, false);

    GoodsApplication.getInstance().component.inject(this);

    // The controller is bound under the layout's checkInTop variable.
    binding.setCheckInTop(controller);

    disposables.add(controller
        .navigator
        .observe(FlagEvent.class)
        .subscribe(new ConfirmResultHandler(this)));

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // onCreateView subscribes again on a new container when the dialog is shown again.
    disposables.dispose();
    // A disposed CompositeDisposable would dispose new additions at once, so a fresh one replaces
    // it.
    disposables = new CompositeDisposable();
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    super.show(manager, tag);
    shown = true;
  }

  @Override
  public void dismiss() {
    super.dismiss();
    this.shown = false;
  }

}
