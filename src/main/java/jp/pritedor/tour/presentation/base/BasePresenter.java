package jp.pritedor.tour.presentation.base;

import a.a.b.b_2;

import jp.pritedor.tour.event.EventBus;

public abstract class BasePresenter extends android.a.a_2 implements b_2 {
    /**
     * Subclasses pass their use cases to this shared container when they are constructed.
     */
    protected a.a.b.a_2 disposables = new a.a.b.a_2();
    public final EventBus navigator = new EventBus();

    @Override
    public final void a() {
        disposables.a();
    }
}
