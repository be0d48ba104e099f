/*
 * RxJava Consumer that ignores its argument and forwards every call to
 * GoodsSalesScheduleActivity.onLoadError.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

/**
 * Ignores its argument and hands control to onLoadError.
 */
final class SalesLoadErrorConsumer implements Consumer {
    private final GoodsSalesScheduleActivity activity;

    SalesLoadErrorConsumer(GoodsSalesScheduleActivity goodsSalesScheduleActivity) {
        this.activity = goodsSalesScheduleActivity;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Runs on whichever thread the emitting stream uses.
        this.activity.onLoadError();
    }
}
