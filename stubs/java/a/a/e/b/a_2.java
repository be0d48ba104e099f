// Stand-in for RxJava 2's io.reactivex.internal.functions.Functions under its obfuscated name a.a.e.b.a.
package a.a.e.b;

import a.a.d.g;
import a.a.d.i;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;

public final class a_2 {
    private a_2() {
    }

    /** isInstanceOf */
    public static <T, U> i<T> b(Class<U> clazz) {
        final Predicate<T> predicate = Functions.isInstanceOf(clazz);
        return predicate::test;
    }

    /** castFunction */
    public static <T, U> g<T, U> a(Class<U> clazz) {
        final Function<T, U> function = Functions.castFunction(clazz);
        return function::apply;
    }
}
