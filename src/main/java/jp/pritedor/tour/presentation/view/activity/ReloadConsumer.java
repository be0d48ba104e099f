package jp.pritedor.tour.presentation.view.activity;

/**
 * Ignores its argument and hands control to handleLoadError.
 */
final class ReloadConsumer implements a.a.d.f {
    private final GoodsListActivity activity;

    ReloadConsumer(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) throws Exception {
        this.activity.handleLoadError();
    }
}
