package jp.pritedor.tour.presentation.information;

import java.util.List;

import jp.pritedor.tour.presentation.view.fragment.WalkthroughArgs;
import jp.pritedor.tour.presentation.view.fragment.WalkthroughFragment;

/**
 * Pager that creates one WalkthroughFragment per page argument, in list order. The page count is
 * the list size.
 */
public final class ItemPagerAdapter extends android.support.v4.a.q {
    private List<WalkthroughArgs> pages;

    public ItemPagerAdapter(android.support.v4.a.m mm, List<WalkthroughArgs> pages) {
        super(mm);
        this.pages = pages;
    }

    @Override
    public final android.support.v4.a.h a(int pos) {
        return WalkthroughFragment.newInstance(this.pages.get(pos));
    }

    @Override
    public final int c() {
        return this.pages.size();
    }
}
