package jp.pritedor.tour.presentation.view.activity;

import a.a.d.f;

/**
 * Shows the load error for any emitted value.
 */
final class QRCodeEditAction implements f {
    private final QRCodeEditActivity activity;

    QRCodeEditAction(QRCodeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object p1) throws Exception {
        this.activity.onLoadError();
    }
}
