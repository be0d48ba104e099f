package jp.pritedor.tour.presentation.information;

import java.util.List;

import jp.pritedor.tour.presentation.view.fragment.ImageFragment;

/**
 * Pager with one ImageFragment per string in titles. keepState is passed unchanged to every page.
 */
public final class StringPagerAdapter extends android.support.v4.a.s {
    private List<String> titles;
    private boolean keepState;

    public StringPagerAdapter(android.support.v4.a.m mm, List<String> titles, boolean keepState) {
        super(mm);
        this.titles = titles;
        this.keepState = keepState;
    }

    @Override
    public final android.support.v4.a.h a(int pos) {
        return ImageFragment.newInstance(titles.get(pos), this.keepState);
    }

    @Override
    public final int c() {
        return titles.size();
    }
}
