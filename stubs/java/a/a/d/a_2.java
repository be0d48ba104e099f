// Stand-in for RxJava 2's io.reactivex.functions.Action under its obfuscated name a.a.d.a; a real Action.
package a.a.d;

import io.reactivex.functions.Action;

public interface a_2 extends Action {
    void a() throws Exception;

    @Override
    default void run() throws Exception {
        a();
    }
}
