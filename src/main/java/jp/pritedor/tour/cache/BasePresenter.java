package jp.pritedor.tour.cache;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * dispose() is final and forwards to disposables.dispose() for every subclass.
 */
public class BasePresenter implements Disposable {
    protected CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final void dispose() {
        this.disposables.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.disposables.isDisposed();
    }
}
