/*
 * RxJava Consumer for navigation events on the goods confirm screen. It opens the confirm dialog
 * fragment when the event targets ConfirmDialogController and the dialog is not already showing.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;
import jp.pritedor.tour.event.NavigateEvent;
import jp.pritedor.tour.presentation.detail2.ConfirmDialogController;

final class GoodsConfirmNavigateObserver implements Consumer {
    /**
     * Gives access to the screen's confirmDialog and its fragment manager.
     */
    private final GoodsConfirmActivity goodsConfirmActivity;

    GoodsConfirmNavigateObserver(GoodsConfirmActivity goodsConfirmActivity) {
        this.goodsConfirmActivity = goodsConfirmActivity;
    }

    @Override
    public final void accept(Object obj) {
        // Reacts only to navigation to ConfirmDialogController. The shown check keeps repeated
        // events from showing a second confirm dialog.
        if (((NavigateEvent) obj).screen == ConfirmDialogController.class && !goodsConfirmActivity.confirmDialog.shown) {
            goodsConfirmActivity.confirmDialog.show(goodsConfirmActivity.getSupportFragmentManager(), "");
        }
    }
}
