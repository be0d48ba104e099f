package jp.pritedor.tour.presentation.view.activity;

final class ConfirmErrorHandler implements a.a.d.f<Object> {
    private final GoodsConfirmActivity activity;

    ConfirmErrorHandler(GoodsConfirmActivity activity) {
        this.activity = activity;
    }

    /**
     * The emitted value is ignored. Every emission goes to handleCheckoutError.
     */
    @Override public final void a(Object start) throws Exception {
        activity.handleCheckoutError();
    }
}
