package jp.pritedor.tour.presentation.view.activity;

import a.a.d.f;

import jp.pritedor.tour.event.ui.ConfirmEvent;

/**
 * Calls onConfirmed only for CONFIRMED events. Every other type is ignored.
 */
final class QRCodeEditEventHandler implements f {
    private final QRCodeEditActivity activity;

    QRCodeEditEventHandler(QRCodeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object p1) {
        QRCodeEditActivity activity = this.activity;
        if (((ConfirmEvent) p1).type == ConfirmEvent.Type.CONFIRMED) {
            activity.onConfirmed();
        }
    }
}
