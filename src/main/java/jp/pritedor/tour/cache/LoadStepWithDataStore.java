package jp.pritedor.tour.cache;

import a.a.d.g;
import a.a.h_2;
import a.a.k;

import jp.pritedor.tour.data.dao.HistoryRecord;
import jp.pritedor.tour.domain.model.ErrorResult;
import jp.pritedor.tour.domain.model.HistoryResult;

final class LoadStepWithDataStore implements g {
    private final TourPresenter owner;
    private final HistoryResult request;
    private final HistoryRecord store;

    LoadStepWithDataStore(TourPresenter owner, HistoryResult request, HistoryRecord store) {
        this.owner = owner;
        this.request = request;
        this.store = store;
    }

    @Override
    public final Object a(Object data) {
        final TourPresenter owner = this.owner;
        final HistoryResult request = this.request;
        final HistoryRecord store = this.store;
        final ErrorResult thisRef = (ErrorResult) data;
        // The input must be an ErrorResult, or the cast throws ClassCastException. The work goes
        // to owner.checkPurchase with the captured request and store.
        return h_2.a((k<ErrorResult>) emitter -> owner.checkPurchase(thisRef, request, store, emitter));
    }
}
