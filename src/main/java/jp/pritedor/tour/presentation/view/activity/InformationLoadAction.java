package jp.pritedor.tour.presentation.view.activity;

import a.a.d.f;

/**
 * Shows the error dialog for any value it receives and ignores the value itself.
 */
final class InformationLoadAction implements f {
    private final InformationActivity activity;

    InformationLoadAction(InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object p1) throws Exception {
        this.activity.onLoadError();
    }
}
