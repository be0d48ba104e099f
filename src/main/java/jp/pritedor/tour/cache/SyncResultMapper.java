package jp.pritedor.tour.cache;

import a.a.d.f;
import a.a.i;

import jp.pritedor.tour.domain.model.StatusResult;
import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * Maps a ResultCode to the final StatusResult of checkAndSync.
 */
final class SyncResultMapper implements f {
    private final i<StatusResult> emitter;

    SyncResultMapper(i<StatusResult> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void a(Object state) {
        i<StatusResult> emitter = this.emitter;
        // Only Success yields (Success, true). Any other code, including null, yields
        // (InternalError, false). A non-ResultCode value throws.
        if ((ResultCode) state == ResultCode.Success) {
            emitter.a(new StatusResult(ResultCode.Success, true));
            return;
        }
        emitter.a(new StatusResult(ResultCode.InternalError, false));
    }
}
