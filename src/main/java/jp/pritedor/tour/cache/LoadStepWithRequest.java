package jp.pritedor.tour.cache;

import a.a.d.g;
import a.a.h_2;
import a.a.k;

import jp.pritedor.tour.domain.model.ErrorResult;
import jp.pritedor.tour.domain.model.HistoryResult;

final class LoadStepWithRequest implements g {
    private final TourPresenter owner;
    private final HistoryResult request;

    LoadStepWithRequest(TourPresenter owner, HistoryResult request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Object a(Object data) {
        final TourPresenter owner = this.owner;
        final HistoryResult request = this.request;
        final ErrorResult thisRef = (ErrorResult) data;
        // The input must be an ErrorResult. The work goes to owner.checkFavorites with the
        // captured request; unlike the data-store step, no HistoryRecord is passed.
        return h_2.a((k<ErrorResult>) emitter -> owner.checkFavorites(thisRef, request, emitter));
    }
}
