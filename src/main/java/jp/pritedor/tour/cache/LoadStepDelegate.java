/*
 * Ignores its input and hands the captured ErrorResult, HistoryResult and emitter to owner.fail,
 * so that step runs only once the upstream value has arrived.
 */
package jp.pritedor.tour.cache;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import jp.pritedor.tour.domain.model.ErrorResult;
import jp.pritedor.tour.domain.model.HistoryResult;

final class LoadStepDelegate implements Consumer {
    private final TourPresenter owner;
    private final ErrorResult state;
    private final HistoryResult request;
    private final SingleEmitter replySink;

    LoadStepDelegate(TourPresenter owner, ErrorResult state, HistoryResult request, SingleEmitter replySink) {
        this.owner = owner;
        this.state = state;
        this.request = request;
        this.replySink = replySink;
    }

    @Override
    public final void accept(Object data) throws Exception {
        // Any exception thrown by fail propagates out of accept, which declares throws Exception.
        owner.fail(state, request, replySink);
    }
}
