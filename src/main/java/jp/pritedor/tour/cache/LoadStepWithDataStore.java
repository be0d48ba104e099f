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
    private final HistoryRecord record;

    LoadStepWithDataStore(TourPresenter owner, HistoryResult request, HistoryRecord record) {
        this.owner = owner;
        this.request = request;
        this.record = record;
    }

    @Override
    public final Object apply(Object data) {
        final ErrorResult errorResult = (ErrorResult) data;
        // The input must be an ErrorResult, or the cast throws ClassCastException. The work goes
        // to owner.refreshInformation with the captured request and record.
        return Single.create((SingleOnSubscribe<ErrorResult>) emitter -> owner.refreshInformation(errorResult, request, record, emitter));
    }
}
