package jp.pritedor.tour.cache;

import a.a.d.f;

import jp.pritedor.tour.domain.model.ErrorResult;
import jp.pritedor.tour.domain.model.HistoryResult;

final class StoreStepDelegate implements f {
    private final TourPresenter owner;
    private final HistoryResult request;
    private final a.a.i replySink;
    private final ErrorResult state;

    StoreStepDelegate(TourPresenter owner,
                      HistoryResult request, a.a.i replySink, ErrorResult state) {
        this.owner = owner;
        this.request = request;
        this.replySink = replySink;
        this.state = state;
    }

    /**
     * Ignores its input and calls owner.complete. The argument order there differs from this
     * constructor's order.
     */
    @Override
    public final void a(Object data) throws Exception {
        owner.complete(request, replySink, state);
    }
}
