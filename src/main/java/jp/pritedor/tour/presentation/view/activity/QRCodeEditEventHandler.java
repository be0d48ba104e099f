package jp.pritedor.tour.presentation.view.activity;

import a.a.d.f;

import jp.pritedor.tour.domain.event.RefreshEvent;

/**
 * Calls saveChanges only for CONFIRMED events. Every other type is ignored.
 */
final class QRCodeEditEventHandler implements f {
    private final QRCodeEditActivity activity;

    QRCodeEditEventHandler(QRCodeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object p1) throws Exception {
        QRCodeEditActivity activity = this.activity;
        if (((RefreshEvent) p1).type == RefreshEvent.Type.CONFIRMED) {
            activity.saveChanges();
        }
    }
}
