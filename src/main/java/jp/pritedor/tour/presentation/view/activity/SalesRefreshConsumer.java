/*
 * Refreshes the sales schedule list when an image response reports success; any other status
 * leaves the adapter untouched.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.domain.model.ImageResponse;

final class SalesRefreshConsumer implements Consumer {
    private final GoodsSalesScheduleActivity activity;

    SalesRefreshConsumer(GoodsSalesScheduleActivity goodsSalesScheduleActivity) {
        this.activity = goodsSalesScheduleActivity;
    }

    @Override
    public final void accept(Object obj) {
        // Only notifyDataSetChanged is called, so the adapter's data must already be updated
        // before this runs.
        if (((ImageResponse) obj).status == Definitions.ResultCode.Success) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
