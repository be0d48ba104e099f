/*
 * Wraps an UpdateRequest into a Single for one step of an RxJava chain. TourPresenter.checkUpdates
 * runs only when that Single is subscribed, and it must call the emitter to finish or fail it.
 */
package jp.pritedor.tour.cache;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

import jp.pritedor.tour.domain.model.UpdateRequest;

public final class CheckUpdatesStep implements Function {
    private final TourPresenter owner;
    public CheckUpdatesStep(TourPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object data) {
        final UpdateRequest session = (UpdateRequest) data;
        // The input must be an UpdateRequest; the work and the emitter go to
        // owner.checkUpdates.
        return Single.create((SingleOnSubscribe<UpdateRequest>) emitter -> owner.checkUpdates(session, emitter));
    }
}
