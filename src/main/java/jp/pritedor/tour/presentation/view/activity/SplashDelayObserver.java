package jp.pritedor.tour.presentation.view.activity;

final class SplashDelayObserver implements a.a.d.f {
  private final SplashActivity splashActivity;
  private final long delay;

  SplashDelayObserver(SplashActivity splashActivity, long delay) {
    this.splashActivity = splashActivity;
    this.delay = delay;
  }

  @Override
  public final void a(Object obj) {
    SplashActivity splashActivity = this.splashActivity;
    long delay = this.delay;
    Boolean result = (Boolean) obj;
    // The Boolean is captured now but reaches openNextScreen only after delay milliseconds on
    // handler2.
    splashActivity.handler2.postDelayed(() -> splashActivity.openNextScreen(result), delay);
  }
}
