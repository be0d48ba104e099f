/*
 * Supplies one GoodsImageFragment per ImageItem to a pager, passing the item's file name, zoom
 * flag and type. Only the very first fragment this adapter creates is flagged to animate when it
 * loads.
 */
package jp.pritedor.tour.presentation.information;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import java.util.ArrayList;

import jp.pritedor.tour.presentation.itinerary.ImageItem;
import jp.pritedor.tour.presentation.view.fragment.GoodsImageFragment;

public final class FragmentItemPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<ImageItem> pages;
    /**
     * Starts true and is cleared after the first getItem call. It is never set back, so later
     * fragments, including re-created ones, do not animate.
     */
    private boolean firstBind;

    public FragmentItemPagerAdapter(FragmentManager fm, ArrayList<ImageItem> pages) {
        super(fm);
        this.pages = pages;
        this.firstBind = true;
    }

    @Override
    public final Fragment getItem(int position) {
        ImageItem item = this.pages.get(position);

        GoodsImageFragment fragment = GoodsImageFragment.newInstance(
                item.imageFileName,
                item.zoomable,
                item.itemType
        );
        // only the first page created animates
        fragment.animateOnLoad = this.firstBind;
        // The first page created is whichever position the pager asks for first, not necessarily
        // position 0.
        if (this.firstBind) {
            this.firstBind = false;
        }
        return fragment;
    }

    @Override
    public final int getCount() {
        return this.pages.size();
    }
}
