package jp.pritedor.tour.cache;

import a.a.d.g;
import a.a.h_2;
import a.a.k;

import jp.pritedor.tour.domain.model.UpdateRequest;

public final class ClearStep implements g {
    private final TourPresenter owner;

    public ClearStep(TourPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final Object a(Object data) {
        final TourPresenter owner = this.owner;
        final UpdateRequest thisRef = (UpdateRequest) data;
        // The input must be an UpdateRequest; the work and the emitter go to owner.notifyStatus.
        return h_2.a((k<UpdateRequest>) emitter -> owner.notifyStatus(thisRef, emitter));
    }
}
