/*
 * Base for screens with a first load. showRetry opens a two-button error dialog, and its positive
 * action recreates the activity.
 */
package jp.pritedor.tour.presentation.view.activity;

import jp.pritedor.tour.news.R;

/**
 * A screen whose first load can fail. showRetry offers to run the screen's load again, by
 * creating the screen anew.
 */
public class LoadableActivity extends BaseActivity {

    protected final void showRetry() {
        // recreate() destroys and rebuilds the activity, so onCreate and onStart run again,
        // including BaseActivity's update check.
        showTwoButtonDialog(getString(R.string.dialog_title_default_error), getString(R.string.dialog_default_error),
                (dialog, which) -> recreate(), null);
    }
}
