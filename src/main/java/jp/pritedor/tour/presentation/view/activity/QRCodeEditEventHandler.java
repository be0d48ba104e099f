/*
 * Connects the refresh event stream to QRCodeEditActivity, holding only a reference to the
 * activity whose changes it saves.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.domain.event.RefreshEvent;

/**
 * Calls saveChanges only for CONFIRMED events. Every other type is ignored.
 */
final class QRCodeEditEventHandler implements Consumer {
    private final QRCodeEditActivity activity;

    QRCodeEditEventHandler(QRCodeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object event) throws Exception {
        // The event type is compared by identity, and the cast throws ClassCastException for any
        // value that is not a RefreshEvent.
        if (((RefreshEvent) event).type == RefreshEvent.Type.CONFIRMED) {
            activity.saveChanges();
        }
    }
}
