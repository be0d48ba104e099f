/*
 * Sets the walkthrough view model's showHints flag to true only while the last page is selected,
 * and notifies the binding on each page change; scroll callbacks do nothing.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.support.v4.view.ViewPager;

// ページ遷移のリスナ
final class WalkthroughPageListener implements ViewPager.OnPageChangeListener {
    final WalkthroughActivity activity;

    WalkthroughPageListener(WalkthroughActivity activity) {
        this.activity = activity;
    }

    @Override public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override public final void onPageSelected(int position) {
        // With pageCount 4, position 3 sets showHints to true and positions 0 to 2 set it to
        // false.
        activity.onboardingViewModel.showHints = position == activity.pageCount - 1;
        activity.onboardingViewModel.notifyPropertyChanged(10);
    }

    @Override public final void onPageScrollStateChanged(int state) {}
}
