/*
 * Dialog click handler that finishes the held GoodsListActivity on any button press; the which
 * argument is never consulted.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
    private final GoodsListActivity activity;

    FinishOnClickListener(GoodsListActivity goodsListActivity) {
        this.activity = goodsListActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
