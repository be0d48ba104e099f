package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class SplashDelayObserver implements Consumer {
  private final SplashActivity splashActivity;
  private final long delay;

  SplashDelayObserver(SplashActivity splashActivity, long delay) {
    this.splashActivity = splashActivity;
    this.delay = delay;
  }

  @Override
  public final void accept(Object obj) {
    Boolean result = (Boolean) obj;
    // The Boolean is captured now but reaches openNextScreen only after delay milliseconds on
    // delayHandler.
    splashActivity.delayHandler.postDelayed(() -> splashActivity.openNextScreen(result), delay);
  }
}
