/*
 * Button-event consumer for the AR reader that finishes the activity when the button code matches
 * CLOSE and ignores every other code.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.event.ButtonEvent;

final class ReadARCloseHandler implements Consumer {
    private final ReadARActivity activity;

    ReadARCloseHandler(ReadARActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object event) {
        if (((ButtonEvent) event).button.code == ButtonEvent.ButtonType.CLOSE.code) {
            activity.finish();
        }
    }
}
