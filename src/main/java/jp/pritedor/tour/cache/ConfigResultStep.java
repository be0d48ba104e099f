package jp.pritedor.tour.cache;

import a.a.d.f;

import jp.pritedor.tour.domain.model.HistoryResult;
import jp.pritedor.tour.domain.model.UpdateRequest;

final class ConfigResultStep implements f {
    private final UpdateRequest session;
    private final a.a.i replySink;

    ConfigResultStep(UpdateRequest session, a.a.i replySink) {
        this.session = session;
        this.replySink = replySink;
    }

    @Override
    public final void a(Object input) {
        final UpdateRequest bookmark = session;
        final a.a.i replySink = this.replySink;
        // Stores the HistoryResult on the request and passes on the same request object, changed
        // in place.
        bookmark.historyResult = (HistoryResult) input;
        replySink.a(bookmark);
    }
}
