/*
 * Records an incoming HistoryStatus on a shared UpdateRequest and completes the waiting Single
 * with that request.
 */
package jp.pritedor.tour.cache;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import jp.pritedor.tour.domain.model.HistoryStatus;
import jp.pritedor.tour.domain.model.UpdateRequest;

final class SessionResultStep implements Consumer {
    private final UpdateRequest session;
    private final SingleEmitter replySink;

    SessionResultStep(UpdateRequest session, SingleEmitter replySink) {
        this.session = session;
        this.replySink = replySink;
    }

    @Override
    public final void accept(Object input) {
        final HistoryStatus status = (HistoryStatus) input;
        // A value that is not a HistoryStatus makes the cast throw before the request is changed
        // or emitted.
        session.historyStatus = status;
        replySink.onSuccess(session);
    }
}
