package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;
import jp.pritedor.tour.event.NavigateEvent;
import jp.pritedor.tour.presentation.detail2.ConfirmDialogController;

final class GoodsConfirmProgressObserver implements Consumer {
    private final GoodsConfirmActivity goodsConfirmActivity;

    GoodsConfirmProgressObserver(GoodsConfirmActivity goodsConfirmActivity) {
        this.goodsConfirmActivity = goodsConfirmActivity;
    }

    @Override
    public final void accept(Object obj) {
        GoodsConfirmActivity goodsConfirmActivity = this.goodsConfirmActivity;
        // Reacts only to navigation to ConfirmDialogController. The isShowing check keeps repeated
        // events from showing a second selection dialog.
        if (((NavigateEvent) obj).screen == ConfirmDialogController.class && !goodsConfirmActivity.selectionHolder.shown) {
            goodsConfirmActivity.selectionHolder.show(goodsConfirmActivity.getSupportFragmentManager(), "");
        }
    }
}
