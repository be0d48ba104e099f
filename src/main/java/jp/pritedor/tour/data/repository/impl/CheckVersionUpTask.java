package jp.pritedor.tour.data.repository.impl;

import jp.pritedor.tour.data.response.ApiResult;
import jp.pritedor.tour.data.response.VersionCheckResponse;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.domain.model.AccountInfo;

/**
 * Wraps the version-up check result in an AccountInfo.
 */
final class CheckVersionUpTask implements a.a.k {
    private final ApiRepository repository;

    CheckVersionUpTask(ApiRepository repo) {
        repository = repo;
    }

    @Override
    public final void a(a.a.i emitter) {
        ApiRepository repository = this.repository;
        try {
            ApiResult<VersionCheckResponse> result = repository.requestVersionUp();
            // A Success status with null data falls to the else branch, giving
            // AccountInfo(Success, null).
            if (result.status == Definitions.ResultCode.Success && result.data != null) {
                emitter.a(new AccountInfo(Definitions.ResultCode.Success, (VersionCheckResponse) result.data));
            } else {
                emitter.a(new AccountInfo(result.status, null));
            }
        } catch (Exception e) {
            if (!emitter.b()) {
                emitter.a(e);
            }
        }
    }
}
