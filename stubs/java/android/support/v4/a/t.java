// Stands for android.support.v4.app.FragmentTransaction (support-fragment 28.0.0), wrapping the real one:
// b(int, h) is replace, b() is commit.
package android.support.v4.a;

import android.support.v4.app.FragmentTransaction;

public class t {
    private final FragmentTransaction transaction;

    t(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public t b(int containerViewId, h fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public int b() {
        return transaction.commit();
    }
}
