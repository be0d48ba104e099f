package jp.pritedor.tour.presentation.view.activity;

final class GoodsConfirmDoneObserver implements a.a.d.f {
    private final GoodsConfirmActivity goodsConfirmActivity;

    GoodsConfirmDoneObserver(GoodsConfirmActivity goodsConfirmActivity) {
        this.goodsConfirmActivity = goodsConfirmActivity;
    }

    @Override
    public final void a(Object obj) {
        GoodsConfirmActivity goodsConfirmActivity = this.goodsConfirmActivity;
        // The progress dialog closes, then the QR detail opens for qrCode.id, then this screen
        // finishes so it drops out of the back stack.
        goodsConfirmActivity.progressDialog.dismiss();
        jp.pritedor.tour.GoodsApplication.getInstance().post(new jp.pritedor.tour.domain.event.RefreshEvent(jp.pritedor.tour.domain.event.RefreshEvent.Type.REFRESH));
        goodsConfirmActivity.startActivity(QRCodeDetailActivity.createDefaultIntent(goodsConfirmActivity, goodsConfirmActivity.qrCode.id));
        goodsConfirmActivity.finish();
    }
}
