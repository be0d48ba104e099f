package jp.pritedor.tour.cache;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

import jp.pritedor.tour.domain.model.ErrorResult;
import jp.pritedor.tour.domain.model.HistoryResult;

final class LoadStepWithRequest implements Function {
    private final TourPresenter owner;
    private final HistoryResult request;

    LoadStepWithRequest(TourPresenter owner, HistoryResult request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Object apply(Object data) {
        final ErrorResult errorResult = (ErrorResult) data;
        // The input must be an ErrorResult. The work goes to owner.loadResources with the
        // captured request; unlike the data-store step, no HistoryRecord is passed.
        return Single.create((SingleOnSubscribe<ErrorResult>) emitter -> owner.loadResources(errorResult, request, emitter));
    }
}
