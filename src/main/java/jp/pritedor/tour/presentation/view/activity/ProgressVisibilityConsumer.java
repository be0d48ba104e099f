/*
 * Shows the activity's loading indicator when a select event is marked selected, and dismisses its
 * progress dialog otherwise.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;
import jp.pritedor.tour.event.SelectEvent;

final class ProgressVisibilityConsumer implements Consumer {
    private final GoodsListActivity activity;

    ProgressVisibilityConsumer(GoodsListActivity goodsListActivity) {
        this.activity = goodsListActivity;
    }

    @Override
    public final void accept(Object object) {
        if (((SelectEvent) object).selected) {
            activity.showLoading();
        } else {
            // progressDialog must already be non-null when a deselect event arrives.
            activity.progressDialog.dismiss();
        }
    }
}
