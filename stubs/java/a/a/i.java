// Stand-in for RxJava 2's io.reactivex.SingleEmitter under its obfuscated name a.a.i; a.a.k hands the real emitter on through it.
package a.a;

public interface i<T> {
    /** onSuccess */
    void a(T value);

    /** onError */
    void a(Throwable error);

    /** isDisposed */
    boolean b();
}
