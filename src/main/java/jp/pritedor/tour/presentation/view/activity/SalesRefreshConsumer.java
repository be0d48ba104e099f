package jp.pritedor.tour.presentation.view.activity;

import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.domain.model.ImageResponse;

final class SalesRefreshConsumer implements a.a.d.f {
    private final GoodsSalesScheduleActivity activity;

    SalesRefreshConsumer(GoodsSalesScheduleActivity goodsSalesScheduleActivity) {
        this.activity = goodsSalesScheduleActivity;
    }

    @Override
    public final void a(Object obj) {
        GoodsSalesScheduleActivity activity = this.activity;
        // The list is redrawn only on Success. Other codes leave the adapter untouched.
        if (((ImageResponse) obj).status == Definitions.ResultCode.Success) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
