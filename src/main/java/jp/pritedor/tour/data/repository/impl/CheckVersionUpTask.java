/*
 * Adapts the version-check network call to a Single that emits AccountInfo. A Success result that
 * has data yields a Success AccountInfo carrying the VersionCheckResponse. Every other outcome
 * yields an AccountInfo with the result's status and null data.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import jp.pritedor.tour.data.response.ApiResult;
import jp.pritedor.tour.data.response.VersionCheckResponse;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.domain.model.AccountInfo;

final class CheckVersionUpTask implements SingleOnSubscribe {
    private final ApiRepository repository;

    CheckVersionUpTask(ApiRepository repo) {
        repository = repo;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            ApiResult<VersionCheckResponse> result = repository.requestVersionUp();
            // Both tests are needed. A Success status with null data goes to the else branch and
            // produces AccountInfo(Success, null).
            if (result.status == Definitions.ResultCode.Success && result.data != null) {
                emitter.onSuccess(new AccountInfo(Definitions.ResultCode.Success, result.data));
            } else {
                emitter.onSuccess(new AccountInfo(result.status, null));
            }
        } catch (Exception e) {
            // Skips onError after disposal, so the error is not routed to RxJava's global
            // undeliverable-error handler.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
