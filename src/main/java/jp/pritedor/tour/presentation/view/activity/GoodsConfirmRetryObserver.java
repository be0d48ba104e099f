package jp.pritedor.tour.presentation.view.activity;

final class GoodsConfirmRetryObserver implements a.a.d.f {
    private final GoodsConfirmActivity goodsConfirmActivity;

    GoodsConfirmRetryObserver(GoodsConfirmActivity goodsConfirmActivity) {
        this.goodsConfirmActivity = goodsConfirmActivity;
    }

    @Override
    public final void a(Object obj) throws Exception {
        // Any emission reruns confirmGoods; the emitted value is ignored.
        this.goodsConfirmActivity.confirmGoods();
    }
}
