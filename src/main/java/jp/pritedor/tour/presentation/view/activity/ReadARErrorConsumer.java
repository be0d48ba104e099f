package jp.pritedor.tour.presentation.view.activity;

import a.a.d.f;

/**
 * Any download error shows the error dialog.
 */
final class ReadARErrorConsumer implements f {
    private final ReadARActivity activity;

    ReadARErrorConsumer(ReadARActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object p1) throws Exception {
        this.activity.exitOnError();
    }
}
