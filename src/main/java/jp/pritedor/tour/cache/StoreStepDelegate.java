/*
 * Waits for an upstream value, discards it, and passes the captured HistoryResult, emitter and
 * ErrorResult to owner.complete to finish the chain.
 */
package jp.pritedor.tour.cache;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import jp.pritedor.tour.domain.model.ErrorResult;
import jp.pritedor.tour.domain.model.HistoryResult;

/**
 * Exceptions thrown by owner.complete propagate out of accept.
 */
final class StoreStepDelegate implements Consumer {
    private final TourPresenter owner;
    private final HistoryResult request;
    private final SingleEmitter replySink;
    private final ErrorResult state;

    StoreStepDelegate(TourPresenter owner,
                      HistoryResult request, SingleEmitter replySink, ErrorResult state) {
        this.owner = owner;
        this.request = request;
        this.replySink = replySink;
        this.state = state;
    }

    /**
     * Ignores its input and calls owner.complete. The argument order there differs from this
     * constructor's order.
     */
    @Override
    public final void accept(Object data) throws Exception {
        owner.complete(request, replySink, state);
    }
}
