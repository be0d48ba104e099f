// Stands for android.support.v4.app.FragmentManager (support-fragment 28.0.0), wrapping the real one:
// a() is beginTransaction.
package android.support.v4.a;

import android.support.v4.app.FragmentManager;

public class m {
    final FragmentManager a;

    public m(FragmentManager manager) {
        this.a = manager;
    }

    public t a() {
        return new t(a.beginTransaction());
    }
}
