package jp.pritedor.tour.presentation.view.activity;

import jp.pritedor.tour.domain.model.ErrorResult;

/**
 * Passes the ErrorResult it was built with to handleError and ignores the emitted value.
 */
final class BindPurchaseRunnable implements a.a.d.f {
  private final BaseActivity2 baseActivity;
  private final ErrorResult errorResult;

  BindPurchaseRunnable(BaseActivity2 baseActivity, ErrorResult errorResult) {
    this.baseActivity = baseActivity;
    this.errorResult = errorResult;
  }

  @Override
  public final void a(Object obj) throws Exception {
    this.baseActivity.handleError(this.errorResult);
  }
}
