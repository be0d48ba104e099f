/*
 * Error callback for the check started in BindPurchaseObserver. It ignores the value it receives
 * and passes the ErrorResult captured at construction to handleError.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;
import jp.pritedor.tour.domain.model.ErrorResult;

final class BindPurchaseRunnable implements Consumer {
  private final UpdateCheckActivity baseActivity;
  private final ErrorResult errorResult;

  BindPurchaseRunnable(UpdateCheckActivity baseActivity, ErrorResult errorResult) {
    this.baseActivity = baseActivity;
    this.errorResult = errorResult;
  }

  @Override
  public final void accept(Object obj) throws Exception {
    this.baseActivity.handleError(this.errorResult);
  }
}
