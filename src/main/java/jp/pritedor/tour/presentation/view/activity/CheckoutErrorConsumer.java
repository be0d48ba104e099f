/*
 * RxJava Consumer that ignores its argument and forwards every call to
 * GoodsListActivity.handleCheckoutError.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

/**
 * Ignores its argument and hands control to handleCheckoutError.
 */
final class CheckoutErrorConsumer implements Consumer {
    private final GoodsListActivity activity;

    CheckoutErrorConsumer(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Runs on whichever thread the emitting stream uses.
        this.activity.handleCheckoutError();
    }
}
