// Stands for android.support.v4.app.FragmentPagerAdapter (support-fragment 28.0.0), which it extends:
// a(int) is getItem, c() is getCount.
package android.support.v4.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class q extends FragmentPagerAdapter {

    public q(m manager) {
        super(manager.a);
    }

    public abstract h a(int position);

    public abstract int c();

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return c();
    }
}
