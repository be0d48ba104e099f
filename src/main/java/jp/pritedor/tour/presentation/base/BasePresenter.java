/*
 * Base for the view models: a data-binding observable that owns a CompositeDisposable subclasses
 * add to, plus its own event bus; disposing it disposes everything added.
 */
package jp.pritedor.tour.presentation.base;

import android.databinding.BaseObservable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import jp.pritedor.tour.event.EventBus;

public abstract class BasePresenter extends BaseObservable implements Disposable {
    protected CompositeDisposable disposables = new CompositeDisposable();
    public final EventBus navigator = new EventBus();

    @Override
    public final void dispose() {
        disposables.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return disposables.isDisposed();
    }
}
