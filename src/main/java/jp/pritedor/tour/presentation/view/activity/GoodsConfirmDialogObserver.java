package jp.pritedor.tour.presentation.view.activity;

import jp.pritedor.tour.event.SelectEvent;

final class GoodsConfirmDialogObserver implements a.a.d.f {
    private final GoodsConfirmActivity goodsConfirmActivity;

    GoodsConfirmDialogObserver(GoodsConfirmActivity goodsConfirmActivity) {
        this.goodsConfirmActivity = goodsConfirmActivity;
    }

    @Override
    public final void a(Object obj) {
        GoodsConfirmActivity goodsConfirmActivity = this.goodsConfirmActivity;
        // true shows progress and false dismisses the dialog. progressDialog must already exist
        // when false arrives.
        if (((SelectEvent) obj).selected) {
            goodsConfirmActivity.showLoading();
        } else {
            goodsConfirmActivity.progressDialog.dismiss();
        }
    }
}
