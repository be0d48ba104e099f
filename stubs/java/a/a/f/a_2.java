// Stand-in for RxJava 2's io.reactivex.plugins.RxJavaPlugins under its obfuscated name a.a.f.a.
package a.a.f;

import a.a.b_2;

import io.reactivex.Flowable;
import io.reactivex.plugins.RxJavaPlugins;

public final class a_2 {
    private a_2() {
    }

    /** onAssembly */
    public static <T> b_2<T> a(b_2<T> source) {
        Flowable<T> assembled = RxJavaPlugins.onAssembly(source);
        return assembled == source ? source : new b_2<>(assembled);
    }
}
