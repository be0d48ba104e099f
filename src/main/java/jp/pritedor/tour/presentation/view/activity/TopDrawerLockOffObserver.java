package jp.pritedor.tour.presentation.view.activity;

final class TopDrawerLockOffObserver implements a.a.d.f {
    private final TopActivity topActivity;

    TopDrawerLockOffObserver(TopActivity topActivity) {
        this.topActivity = topActivity;
    }

    @Override
    public final void a(Object obj) {
        TopActivity topActivity = this.topActivity;
        Boolean value = (Boolean) obj;
        // The value is applied only in CHECK_IN mode. A null Boolean would throw on unboxing.
        if (topActivity.mode == TopActivity.Mode.CHECK_IN) {
            topActivity.viewState.setSaved(value.booleanValue());
        }
    }
}
