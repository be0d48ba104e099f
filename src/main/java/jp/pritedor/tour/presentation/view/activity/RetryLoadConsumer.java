package jp.pritedor.tour.presentation.view.activity;

/**
 * Ignores its argument and hands control to handleSelectError.
 */
final class RetryLoadConsumer implements a.a.d.f {
    private final GoodsListActivity activity;

    RetryLoadConsumer(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) throws Exception {
        this.activity.handleSelectError();
    }
}
