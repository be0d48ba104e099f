/*
 * View click handler that advances the walkthrough through goToNextPage, ignoring which view was
 * clicked.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.view.View;

final class WalkthroughCloseClickListener implements View.OnClickListener {
    private final WalkthroughActivity walkthroughActivity;

    WalkthroughCloseClickListener(WalkthroughActivity walkthroughActivity) {
        this.walkthroughActivity = walkthroughActivity;
    }

    @Override
    public final void onClick(View view) {
        this.walkthroughActivity.goToNextPage();
    }
}
