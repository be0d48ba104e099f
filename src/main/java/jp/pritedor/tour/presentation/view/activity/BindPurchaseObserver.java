package jp.pritedor.tour.presentation.view.activity;

import a.a.h_2;

import jp.pritedor.tour.domain.model.ErrorResult;
import jp.pritedor.tour.domain.model.StatusResult;
import jp.pritedor.tour.cache.NearbySearchPresenter;

/**
 * Each ErrorResult starts a fresh status fetch. The StatusResult is paired with that same
 * ErrorResult in handleResult, and BindPurchaseRunnable carries it too.
 */
final class BindPurchaseObserver implements a.a.d.f {
  private final BaseActivity2 baseActivity;

  BindPurchaseObserver(BaseActivity2 baseActivity) {
    this.baseActivity = baseActivity;
  }

  @Override
  public final void a(Object obj) {
    BaseActivity2 baseActivity = this.baseActivity;
    ErrorResult errorResult = (ErrorResult) obj;
    // Read from the static field on each call, so the fetch uses whichever instance is set at that
    // moment.
    NearbySearchPresenter apiService = BaseActivity2.apiService;
    // load in the background, deliver the result on the main thread
    h_2.a((a.a.k<StatusResult>) emitter -> {
      apiService.checkAndSync(emitter);
    }).b(a.a.g.a_2.a()).a(a.a.a.b.a_2.a()).a(result -> baseActivity.handleResult(errorResult, (StatusResult) result), new BindPurchaseRunnable(baseActivity, errorResult));
  }
}
