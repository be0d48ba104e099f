// Stand-in for RxAndroid 2's io.reactivex.android.schedulers.AndroidSchedulers under its obfuscated name a.a.a.b.a.
package a.a.a.b;

import a.a.g_2;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {
    private a_2() {
    }

    /** mainThread */
    public static g_2 a() {
        return new g_2(AndroidSchedulers.mainThread());
    }
}
