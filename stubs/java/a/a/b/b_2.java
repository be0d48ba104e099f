// Stand-in for RxJava 2's io.reactivex.disposables.Disposable under its obfuscated name a.a.b.b; a real Disposable.
// Implementors override either a() or dispose(); each hands on to the other.
package a.a.b;

import io.reactivex.disposables.Disposable;

public interface b_2 extends Disposable {
    /** dispose */
    default void a() {
        dispose();
    }

    @Override
    default void dispose() {
        a();
    }

    @Override
    default boolean isDisposed() {
        return false;
    }
}
