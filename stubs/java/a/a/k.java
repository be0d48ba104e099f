// Stand-in for RxJava 2's io.reactivex.SingleOnSubscribe under its obfuscated name a.a.k; a real SingleOnSubscribe.
package a.a;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public interface k<T> extends SingleOnSubscribe<T>, h_2.Source<T> {
    void a(i<T> emitter) throws Exception;

    @Override
    default void subscribe(final SingleEmitter<T> emitter) throws Exception {
        a(new i<T>() {
            @Override
            public void a(T value) {
                emitter.onSuccess(value);
            }

            @Override
            public void a(Throwable error) {
                emitter.onError(error);
            }

            @Override
            public boolean b() {
                return emitter.isDisposed();
            }
        });
    }
}
