/*
 * RxJava Consumer that turns any emission into a call to GoodsConfirmActivity.confirmGoods.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class GoodsConfirmSubmitObserver implements Consumer {
    /**
     * Held strongly for as long as the subscription lives.
     */
    private final GoodsConfirmActivity goodsConfirmActivity;

    GoodsConfirmSubmitObserver(GoodsConfirmActivity goodsConfirmActivity) {
        this.goodsConfirmActivity = goodsConfirmActivity;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Any emission reruns confirmGoods; the emitted value is ignored.
        this.goodsConfirmActivity.confirmGoods();
    }
}
