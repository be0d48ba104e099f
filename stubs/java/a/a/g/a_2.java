// Stand-in for RxJava 2's io.reactivex.schedulers.Schedulers under its obfuscated name a.a.g.a.
package a.a.g;

import a.a.g_2;

import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    private a_2() {
    }

    /** io */
    public static g_2 a() {
        return new g_2(Schedulers.io());
    }
}
