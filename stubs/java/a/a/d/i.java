// Stand-in for RxJava 2's io.reactivex.functions.Predicate under its obfuscated name a.a.d.i; a real Predicate.
package a.a.d;

import io.reactivex.functions.Predicate;

public interface i<T> extends Predicate<T> {
    boolean b(T value) throws Exception;

    @Override
    default boolean test(T value) throws Exception {
        return b(value);
    }
}
