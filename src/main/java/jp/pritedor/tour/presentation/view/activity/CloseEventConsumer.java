/*
 * RxJava consumer that finishes the GoodsSalesScheduleActivity only for button events whose code
 * equals the close button's code.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;
import jp.pritedor.tour.event.ButtonEvent;

final class CloseEventConsumer implements Consumer {
    private final GoodsSalesScheduleActivity activity;

    CloseEventConsumer(GoodsSalesScheduleActivity goodsSalesScheduleActivity) {
        this.activity = goodsSalesScheduleActivity;
    }

    @Override
    public final void accept(Object obj) {
        // Every emitted item must be a ButtonEvent, or the cast throws ClassCastException.
        if (((ButtonEvent) obj).button.code == ButtonEvent.ButtonType.CLOSE.code) {
            activity.finish();
        }
    }
}
