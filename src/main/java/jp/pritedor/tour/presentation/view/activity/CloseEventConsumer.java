package jp.pritedor.tour.presentation.view.activity;

import jp.pritedor.tour.event.ButtonEvent;

/**
 * Finishes the activity when the event's button code matches CLOSE; other buttons are ignored.
 */
final class CloseEventConsumer implements a.a.d.f {
    private final GoodsSalesScheduleActivity activity;

    CloseEventConsumer(GoodsSalesScheduleActivity goodsSalesScheduleActivity) {
        this.activity = goodsSalesScheduleActivity;
    }

    @Override
    public final void a(Object obj) {
        GoodsSalesScheduleActivity activity = this.activity;
        if (((ButtonEvent) obj).button.code == ButtonEvent.ButtonType.CLOSE.code) {
            activity.finish();
        }
    }
}
