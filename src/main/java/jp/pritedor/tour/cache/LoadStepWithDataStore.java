package jp.pritedor.tour.cache;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

import jp.pritedor.tour.data.dao.HistoryRecord;
import jp.pritedor.tour.domain.model.ErrorResult;
import jp.pritedor.tour.domain.model.HistoryResult;

final class LoadStepWithDataStore implements Function {
    private final TourPresenter owner;
    private final HistoryResult request;
    private final HistoryRecord store;

    LoadStepWithDataStore(TourPresenter owner, HistoryResult request, HistoryRecord store) {
        this.owner = owner;
        this.request = request;
        this.store = store;
    }

    @Override
    public final Object apply(Object data) {
        final TourPresenter owner = this.owner;
        final HistoryResult request = this.request;
        final HistoryRecord store = this.store;
        final ErrorResult thisRef = (ErrorResult) data;
        // The input must be an ErrorResult, or the cast throws ClassCastException. The work goes
        // to owner.removeFavorite with the captured request and store.
        return Single.create((SingleOnSubscribe<ErrorResult>) emitter -> owner.removeFavorite(thisRef, request, store, emitter));
    }
}
