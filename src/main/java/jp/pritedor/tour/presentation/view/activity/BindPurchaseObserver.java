/*
 * Reacts to an ErrorResult by running apiService.checkAndSync on an IO thread and reporting back
 * to the activity on the main thread. A StatusResult goes to handleResult together with the same
 * ErrorResult, and any error goes through BindPurchaseRunnable to handleError with it.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import jp.pritedor.tour.domain.model.ErrorResult;
import jp.pritedor.tour.domain.model.StatusResult;
import jp.pritedor.tour.cache.CheckInPresenter;

final class BindPurchaseObserver implements Consumer {
  private final UpdateCheckActivity baseActivity;

  BindPurchaseObserver(UpdateCheckActivity baseActivity) {
    this.baseActivity = baseActivity;
  }

  @Override
  public final void accept(Object obj) {
    UpdateCheckActivity baseActivity = this.baseActivity;
    ErrorResult errorResult = (ErrorResult) obj;
    CheckInPresenter apiService = UpdateCheckActivity.apiService;
    // load in the background, deliver the result on the main thread
    Single.create((SingleOnSubscribe<StatusResult>) emitter -> {
      // checkAndSync owns the emitter, so it alone decides whether success or error is signalled.
      apiService.checkAndSync(emitter);
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> baseActivity.handleResult(errorResult, (StatusResult) result), new BindPurchaseRunnable(baseActivity, errorResult));
  }
}
