/*
 * Consumer that makes TopActivity start a check-in every time the stream it is subscribed to
 * emits.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class TopCheckInObserver implements Consumer {
    private final TopActivity topActivity;

    TopCheckInObserver(TopActivity topActivity) {
        this.topActivity = topActivity;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // The emitted value is ignored; any emission triggers checkIn.
        this.topActivity.checkIn();
    }
}
