package jp.pritedor.tour.cache;

import a.a.d.f;

import jp.pritedor.tour.domain.model.ErrorResult;
import jp.pritedor.tour.domain.model.HistoryResult;

final class LoadStepDelegate implements f {
    private final TourPresenter owner;
    private final ErrorResult state;
    private final HistoryResult request;
    private final a.a.i replySink;

    LoadStepDelegate(TourPresenter owner, ErrorResult state, HistoryResult request, a.a.i replySink) {
        this.owner = owner;
        this.state = state;
        this.request = request;
        this.replySink = replySink;
    }

    /**
     * The incoming value is ignored; only the captured state, request and sink reach owner.fail.
     */
    @Override
    public final void a(Object data) throws Exception {
        owner.fail(state, request, replySink);
    }
}
