/*
 * Sets up the walkthrough pager once the pages arrive. It records the page count, wraps the pages
 * in an ItemPagerAdapter, and attaches that adapter and a WalkthroughPageListener to the view
 * pager.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;
import jp.pritedor.tour.domain.model.WalkthroughResult;
import jp.pritedor.tour.presentation.information.ItemPagerAdapter;

final class WalkthroughListObserver implements Consumer {
    private final WalkthroughActivity walkthroughActivity;

    WalkthroughListObserver(WalkthroughActivity walkthroughActivity) {
        this.walkthroughActivity = walkthroughActivity;
    }

    @Override
    public final void accept(Object obj) {
        WalkthroughResult walkthrough = (WalkthroughResult) obj;
        walkthroughActivity.pageCount = walkthrough.pages.size();
        walkthroughActivity.pagerAdapter = new ItemPagerAdapter(walkthroughActivity.getSupportFragmentManager(), walkthrough.pages);
        walkthroughActivity.binding.viewPager.setAdapter(walkthroughActivity.pagerAdapter);
        // addOnPageChangeListener adds rather than replaces, so each emission stacks another
        // listener on the pager.
        walkthroughActivity.binding.viewPager.addOnPageChangeListener(new WalkthroughPageListener(walkthroughActivity));
    }
}
