package jp.pritedor.tour.presentation.view.activity;

final class TopRefreshObserver implements a.a.d.f {
    private final TopActivity topActivity;

    TopRefreshObserver(TopActivity topActivity) {
        this.topActivity = topActivity;
    }

    @Override
    public final void a(Object obj) throws Exception {
        // Any emission, whatever its value, triggers retry.
        this.topActivity.retry();
    }
}
