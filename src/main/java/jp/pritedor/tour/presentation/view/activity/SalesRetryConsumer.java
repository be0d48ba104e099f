package jp.pritedor.tour.presentation.view.activity;

/**
 * Ignores its argument and hands control to onLoadError.
 */
final class SalesRetryConsumer implements a.a.d.f {
    private final GoodsSalesScheduleActivity activity;

    SalesRetryConsumer(GoodsSalesScheduleActivity goodsSalesScheduleActivity) {
        this.activity = goodsSalesScheduleActivity;
    }

    @Override
    public final void a(Object obj) throws Exception {
        this.activity.onLoadError();
    }
}
