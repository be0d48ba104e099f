package jp.pritedor.tour.presentation.view.activity;

final class TopLoadObserver implements a.a.d.f {
    private final TopActivity topActivity;

    TopLoadObserver(TopActivity topActivity) {
        this.topActivity = topActivity;
    }

    @Override
    public final void a(Object obj) throws Exception {
        // The emitted value is ignored; any emission triggers checkIn.
        this.topActivity.checkIn();
    }
}
