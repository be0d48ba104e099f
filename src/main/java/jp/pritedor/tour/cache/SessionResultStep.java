package jp.pritedor.tour.cache;

import a.a.d.f;

import jp.pritedor.tour.domain.model.HistoryStatus;
import jp.pritedor.tour.domain.model.UpdateRequest;

final class SessionResultStep implements f {
    private final UpdateRequest session;
    private final a.a.i replySink;

    SessionResultStep(UpdateRequest session, a.a.i replySink) {
        this.session = session;
        this.replySink = replySink;
    }

    @Override
    public final void a(Object input) {
        final UpdateRequest bookmark =this.session;
        final a.a.i replySink = this.replySink;
        final HistoryStatus status = (HistoryStatus) input;
        // Attaches the HistoryStatus to the request and passes on the same request object, changed
        // in place.
        bookmark.historyStatus = status;
        replySink.a(bookmark);
    }
}
