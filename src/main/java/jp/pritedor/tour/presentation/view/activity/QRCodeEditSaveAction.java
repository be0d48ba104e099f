package jp.pritedor.tour.presentation.view.activity;

import a.a.d.f;

/**
 * Shows the save error for any emitted value.
 */
final class QRCodeEditSaveAction implements f {
    private final QRCodeEditActivity activity;

    QRCodeEditSaveAction(QRCodeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object p1) throws Exception {
        this.activity.onLoadError();
    }
}
