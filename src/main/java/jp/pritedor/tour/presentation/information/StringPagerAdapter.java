/*
 * Creates an ImageFragment for each string in the list, passing the same keepState flag to every
 * page. The page count is the size of that list.
 */
package jp.pritedor.tour.presentation.information;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import java.util.List;

import jp.pritedor.tour.presentation.view.fragment.ImageFragment;

public final class StringPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> titles;
    private boolean keepState;

    public StringPagerAdapter(FragmentManager fm, List<String> titles, boolean keepState) {
        super(fm);
        this.titles = titles;
        this.keepState = keepState;
    }

    @Override
    public final Fragment getItem(int position) {
        // The string at the position and the adapter-wide keepState flag are the only inputs given
        // to each fragment.
        return ImageFragment.newInstance(titles.get(position), this.keepState);
    }

    @Override
    public final int getCount() {
        return titles.size();
    }
}
