/*
 * Stores an incoming HistoryResult on a shared UpdateRequest and then completes the waiting Single
 * with that same request object.
 */
package jp.pritedor.tour.cache;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import jp.pritedor.tour.domain.model.HistoryResult;
import jp.pritedor.tour.domain.model.UpdateRequest;

final class ConfigResultStep implements Consumer {
    private final UpdateRequest session;
    private final SingleEmitter replySink;

    ConfigResultStep(UpdateRequest session, SingleEmitter replySink) {
        this.session = session;
        this.replySink = replySink;
    }

    @Override
    public final void accept(Object input) {
        // The field is set before onSuccess, so the subscriber receives the request with
        // historyResult already filled in.
        session.historyResult = (HistoryResult) input;
        replySink.onSuccess(session);
    }
}
