/*
 * Writes an incoming ResultCode into the shared ErrorResult and completes the waiting Single with
 * that same ErrorResult object.
 */
package jp.pritedor.tour.cache;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.ErrorResult;

/**
 * 受け取ったステータスを設定して結果を通知する
 */
final class StateCompleter implements Consumer {
    private final ErrorResult state;
    private final SingleEmitter replySink;

    StateCompleter(ErrorResult state, SingleEmitter replySink) {
        this.state = state;
        this.replySink = replySink;
    }

    @Override
    public final void accept(Object input) {
        // The code is stored before onSuccess, so the subscriber sees it set.
        state.resultCode = (ResultCode) input;
        replySink.onSuccess(state);
    }
}
