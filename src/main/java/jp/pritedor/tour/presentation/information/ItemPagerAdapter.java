/*
 * Creates one WalkthroughFragment per WalkthroughArgs entry for a pager. The page count is the
 * size of the list given at construction.
 */
package jp.pritedor.tour.presentation.information;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import java.util.List;

import jp.pritedor.tour.presentation.view.fragment.WalkthroughArgs;
import jp.pritedor.tour.presentation.view.fragment.WalkthroughFragment;

public final class ItemPagerAdapter extends FragmentPagerAdapter {
    private List<WalkthroughArgs> pages;

    public ItemPagerAdapter(FragmentManager fm, List<WalkthroughArgs> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public final Fragment getItem(int position) {
        // FragmentPagerAdapter keeps fragments it has already created attached, so this is called
        // again only for pages it does not already hold.
        return WalkthroughFragment.newInstance(this.pages.get(position));
    }

    @Override
    public final int getCount() {
        return this.pages.size();
    }
}
