/*
 * Base for the app's fragments. It provides a disposables container that is disposed when the
 * fragment is destroyed, a fixed error dialog, and navigation that maps a presenter class to its
 * activity through ScreenRouter and then starts that activity.
 */
package jp.pritedor.tour.presentation.view.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import io.reactivex.disposables.CompositeDisposable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.ScreenRouter;
import jp.pritedor.tour.presentation.base.BasePresenter;

public class BaseFragment extends Fragment {

  /**
   * Subclasses add their subscriptions here; once onDestroy disposes the container, RxJava
   * disposes anything added later at once.
   */
  protected CompositeDisposable disposables = new CompositeDisposable();

  protected final void showDefaultError() {
    // default error にする
    String title = getResources().getString(R.string.dialog_title_default_error);
    String message = getResources().getString(R.string.dialog_default_error);
    AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message)
        .setPositiveButton(R.string.dialog_close_button_title, null).create();
    // The dialog cannot be cancelled, so it closes only through its close button, whose null
    // listener keeps the default dismiss.
    dialog.setCancelable(false);
    dialog.show();
  }

  protected final void navigate(Class<? extends BasePresenter> presenterClass) {
    launch(ScreenRouter.activityFor(presenterClass));
  }

  protected final void launch(Class<? extends AppCompatActivity> target) {
    // Uses the hosting activity as the context, so the fragment must be attached.
    this.startActivity(new Intent(this.getActivity(), target));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    disposables.dispose();
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }
}
