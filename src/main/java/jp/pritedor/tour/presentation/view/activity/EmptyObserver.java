package jp.pritedor.tour.presentation.view.activity;

final class EmptyObserver implements a.a.d.f {
    /**
     * A shared no-op handler; every emitted value is discarded.
     */
    static final a.a.d.f INSTANCE = new EmptyObserver();

    private EmptyObserver() {
    }

    @Override
    public final void a(Object obj) {
    }
}
