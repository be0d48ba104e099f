// Stand-in for RxJava 2's io.reactivex.functions.Consumer under its obfuscated name a.a.d.f; a real Consumer.
package a.a.d;

import io.reactivex.functions.Consumer;

public interface f<T> extends Consumer<T> {
    void a(T value) throws Exception;

    @Override
    default void accept(T value) throws Exception {
        a(value);
    }
}
