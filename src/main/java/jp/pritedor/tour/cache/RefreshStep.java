package jp.pritedor.tour.cache;

import a.a.d.g;
import a.a.h_2;
import a.a.k;

import jp.pritedor.tour.domain.model.UpdateRequest;

public final class RefreshStep implements g {
    private final TourPresenter owner;

    public RefreshStep(TourPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final Object a(Object data) {
        final TourPresenter owner = this.owner;
        final UpdateRequest thisRef = (UpdateRequest) data;
        // The input must be an UpdateRequest; the work and the emitter go to owner.checkCoupon.
        return h_2.a((k<UpdateRequest>) emitter -> owner.checkCoupon(thisRef, emitter));
    }
}
