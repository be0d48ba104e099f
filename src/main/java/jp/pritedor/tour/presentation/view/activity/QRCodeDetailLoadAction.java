package jp.pritedor.tour.presentation.view.activity;

import a.a.d.f;

/**
 * Shows the error dialog whatever value arrives.
 */
final class QRCodeDetailLoadAction implements f {
    private final QRCodeDetailActivity activity;

    QRCodeDetailLoadAction(QRCodeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object p1) throws Exception {
        this.activity.onLoadError();
    }
}
