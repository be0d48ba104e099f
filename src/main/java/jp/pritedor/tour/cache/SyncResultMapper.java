/*
 * Consumer that maps a ResultCode onto a StatusResult: Success becomes (Success, true) and every
 * other code becomes (InternalError, false). It only ever calls onSuccess, so failures reach
 * subscribers as data, not as errors.
 */
package jp.pritedor.tour.cache;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import jp.pritedor.tour.domain.model.StatusResult;
import jp.pritedor.tour.definition.Definitions.ResultCode;

final class SyncResultMapper implements Consumer {
    private final SingleEmitter<StatusResult> emitter;

    SyncResultMapper(SingleEmitter<StatusResult> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object state) {
        // A non-ResultCode input throws ClassCastException at this cast, while null passes it and
        // falls through to the InternalError result.
        if ((ResultCode) state == ResultCode.Success) {
            emitter.onSuccess(new StatusResult(ResultCode.Success, true));
            return;
        }
        // Any non-Success code, e.g. NetworkError, is collapsed into InternalError here, so the
        // original code is lost.
        emitter.onSuccess(new StatusResult(ResultCode.InternalError, false));
    }
}
