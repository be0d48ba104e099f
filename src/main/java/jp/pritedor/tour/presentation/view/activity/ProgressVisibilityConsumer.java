package jp.pritedor.tour.presentation.view.activity;

import jp.pritedor.tour.event.SelectEvent;

final class ProgressVisibilityConsumer implements a.a.d.f {
    private final GoodsListActivity activity;

    ProgressVisibilityConsumer(GoodsListActivity goodsListActivity) {
        this.activity = goodsListActivity;
    }

    @Override
    public final void a(Object object) {
        GoodsListActivity activity = this.activity;
        // A selected event shows the loading dialog. Any other event closes the progress dialog.
        if (((SelectEvent) object).selected) {
            activity.showLoading();
        } else {
            activity.progressDialog.dismiss();
        }
    }
}
