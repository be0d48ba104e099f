/*
 * Consumer that calls TopActivity.retry for every emission of the stream it is subscribed to.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class TopRetryObserver implements Consumer {
    private final TopActivity topActivity;

    TopRetryObserver(TopActivity topActivity) {
        this.topActivity = topActivity;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Any emission, whatever its value, triggers retry.
        this.topActivity.retry();
    }
}
