package jp.pritedor.tour.cache;

import a.a.b.a_2;
import a.a.b.b_2;

/**
 * a() is final and forwards to disposables.a() for every subclass.
 */
public class BasePresenter implements b_2 {
    protected a_2 disposables = new a_2();

    @Override
    public final void a() {
        this.disposables.a();
    }
}
