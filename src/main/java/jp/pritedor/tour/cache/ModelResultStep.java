package jp.pritedor.tour.cache;

import a.a.d.f;

import jp.pritedor.tour.domain.model.UpdateRequest;
import jp.pritedor.tour.domain.model.WakeUpResult;

final class ModelResultStep implements f {
    private final UpdateRequest session;
    private final a.a.i replySink;

    ModelResultStep(UpdateRequest session, a.a.i replySink) {
        this.session = session;
        this.replySink = replySink;
    }

    @Override
    public final void a(Object input) {
        final UpdateRequest bookmark = session;
        final a.a.i replySink = this.replySink;
        final WakeUpResult item = (WakeUpResult) input;
        // Attaches the WakeUpResult to the request and passes on the same request object, changed
        // in place.
        bookmark.wakeUpResult = item;
        replySink.a(bookmark);
    }
}
