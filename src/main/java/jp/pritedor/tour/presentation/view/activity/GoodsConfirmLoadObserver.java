/*
 * Error callback that ignores what it receives and calls handleSelectError on the goods
 * confirmation activity, so the failure's cause is not forwarded.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class GoodsConfirmLoadObserver implements Consumer {
    private final GoodsConfirmActivity goodsConfirmActivity;

    GoodsConfirmLoadObserver(GoodsConfirmActivity goodsConfirmActivity) {
        this.goodsConfirmActivity = goodsConfirmActivity;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.goodsConfirmActivity.handleSelectError();
    }
}
