package jp.pritedor.tour.presentation.view.activity;

import a.a.d.f;

import jp.pritedor.tour.domain.event.RefreshEvent;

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
        if (((RefreshEvent) p1).type == RefreshEvent.Type.CONFIRMED) {
            activity.onConfirmed();
        }
    }
}
