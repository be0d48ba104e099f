/*
 * Button-event consumer for the information screen that finishes the activity when the event's
 * button code equals the CLOSE code. Any other code is ignored.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.event.ButtonEvent;

final class InformationCloseHandler implements Consumer {
    private final InformationActivity activity;

    InformationCloseHandler(InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object event) {
        if (((ButtonEvent) event).button.code == ButtonEvent.ButtonType.CLOSE.code) {
            activity.finish();
        }
    }
}
