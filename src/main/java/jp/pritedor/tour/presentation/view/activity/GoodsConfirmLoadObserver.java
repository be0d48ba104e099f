package jp.pritedor.tour.presentation.view.activity;

final class GoodsConfirmLoadObserver implements a.a.d.f {
    private final GoodsConfirmActivity goodsConfirmActivity;

    GoodsConfirmLoadObserver(GoodsConfirmActivity goodsConfirmActivity) {
        this.goodsConfirmActivity = goodsConfirmActivity;
    }

    @Override
    public final void a(Object obj) throws Exception {
        // Any emission, whatever its value, goes to handleSelectError.
        this.goodsConfirmActivity.handleSelectError();
    }
}
