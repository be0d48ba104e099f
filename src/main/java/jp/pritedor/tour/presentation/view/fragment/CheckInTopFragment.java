/*
 * Shows the pre-check-in screen, driven by an injected CheckinViewModel. onCreateView injects and
 * binds the view model, forwards navigation events to navigate, and starts loading check-in data
 * off the main thread; RefreshHandler then updates the state and sets loaded. loaded gates both
 * the onStart refresh and reload, so neither does anything until the first load has completed.
 */
package jp.pritedor.tour.presentation.view.fragment;

import android.databinding.DataBindingUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.binding.CheckInBinding;
import jp.pritedor.tour.event.NavigateEvent;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail2.CheckinViewModel;

/**
 * チェックイン前のトップ画面.
 */
public final class CheckInTopFragment extends BaseFragment {

  @Inject
  CheckinViewModel checkInController;
  private CheckInBinding binding;

  /**
   * Package-private so RefreshHandler can set it.
   */
  boolean loaded = false;

  public static CheckInTopFragment newInstance() {
    return new CheckInTopFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @SuppressLint("StaticFieldLeak")
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_not_check_in_top, container, false);

    // Injection must come before the following lines, which use checkInController.
    GoodsApplication.getInstance().component.inject(this);
    // The view model is itself a disposable and ends together with this fragment.
    disposables.add(checkInController);
    binding.setViewModel(checkInController);

    disposables.add(checkInController.navigator
        .observe(NavigateEvent.class)
        .subscribe(it -> { navigate(it.screen); }));

    disposables.add(
        checkInController.loadCheckin().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RefreshHandler(this)));

    return binding.root;
  }

  @Override
  public void onStart() {
    super.onStart();
    if (loaded) {
      checkInController.updateCheckinState();
    }
  }

  public void reload() {
    // Before the first load, reload does nothing, and ReloadHandler leaves loaded unchanged.
    if (loaded) {
      disposables.add(checkInController.loadCheckin().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ReloadHandler(this)));
    }
  }

  @Override
  public void onStop() {
    super.onStop();
  }

}
