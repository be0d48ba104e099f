/*
 * Toggles the goods confirmation loading state from a SelectEvent. If selected is true it calls
 * showLoading; if false it dismisses progressDialog. The dismiss branch assumes progressDialog has
 * been created; otherwise it throws a NullPointerException.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;
import jp.pritedor.tour.event.SelectEvent;

final class GoodsConfirmDialogObserver implements Consumer {
    private final GoodsConfirmActivity goodsConfirmActivity;

    GoodsConfirmDialogObserver(GoodsConfirmActivity goodsConfirmActivity) {
        this.goodsConfirmActivity = goodsConfirmActivity;
    }

    @Override
    public final void accept(Object obj) {
        if (((SelectEvent) obj).selected) {
            goodsConfirmActivity.showLoading();
        } else {
            goodsConfirmActivity.progressDialog.dismiss();
        }
    }
}
