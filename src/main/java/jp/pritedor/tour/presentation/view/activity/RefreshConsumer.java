package jp.pritedor.tour.presentation.view.activity;

/**
 * Ignores its argument and hands control to handleCheckoutError.
 */
final class RefreshConsumer implements a.a.d.f {
    private final GoodsListActivity activity;

    RefreshConsumer(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) throws Exception {
        this.activity.handleCheckoutError();
    }
}
