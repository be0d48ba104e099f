// Stand-in for RxJava 2's io.reactivex.functions.Function under its obfuscated name a.a.d.g; a real Function.
package a.a.d;

import io.reactivex.functions.Function;

public interface g<T, R> extends Function<T, R> {
    R a(T value) throws Exception;

    @Override
    default R apply(T value) throws Exception {
        return a(value);
    }
}
