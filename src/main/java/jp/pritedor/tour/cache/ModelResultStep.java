/*
 * Records an incoming WakeUpResult on a shared UpdateRequest and completes the waiting Single with
 * that request.
 */
package jp.pritedor.tour.cache;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import jp.pritedor.tour.domain.model.UpdateRequest;
import jp.pritedor.tour.domain.model.WakeUpResult;

final class ModelResultStep implements Consumer {
    private final UpdateRequest session;
    private final SingleEmitter replySink;

    ModelResultStep(UpdateRequest session, SingleEmitter replySink) {
        this.session = session;
        this.replySink = replySink;
    }

    @Override
    public final void accept(Object input) {
        final WakeUpResult item = (WakeUpResult) input;
        // The request is filled in before onSuccess, so the subscriber receives it with
        // wakeUpResult set.
        session.wakeUpResult = item;
        replySink.onSuccess(session);
    }
}
