/*
 * Rx error consumer for the confirm screen. It ignores the error value and passes control to the
 * activity's handleCheckoutError.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class ConfirmErrorHandler implements Consumer<Object> {
    private final GoodsConfirmActivity activity;

    ConfirmErrorHandler(GoodsConfirmActivity activity) {
        this.activity = activity;
    }

    @Override public final void accept(Object error) throws Exception {
        activity.handleCheckoutError();
    }
}
