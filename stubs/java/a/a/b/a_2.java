// Stand-in for RxJava 2's io.reactivex.disposables.CompositeDisposable under its obfuscated name a.a.b.a;
// hands on to a real CompositeDisposable.
package a.a.b;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class a_2 implements b_2 {
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** add */
    public boolean a(Disposable disposable) {
        return disposables.add(disposable);
    }

    /** dispose */
    @Override
    public void a() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
