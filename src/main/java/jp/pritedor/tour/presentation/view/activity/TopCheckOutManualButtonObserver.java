/*
 * Consumer that copies each Boolean emission into topActivity.viewState as its saved flag while
 * the activity is checking out.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class TopCheckOutManualButtonObserver implements Consumer {
    private final TopActivity topActivity;

    TopCheckOutManualButtonObserver(TopActivity topActivity) {
        this.topActivity = topActivity;
    }

    @Override
    public final void accept(Object obj) {
        // The cast assumes the stream emits Boolean values; any other type throws
        // ClassCastException here.
        Boolean value = (Boolean) obj;
        // The value is applied only in CHECK_OUT mode. A null Boolean would throw on unboxing.
        if (topActivity.mode == TopActivity.Mode.CHECK_OUT) {
            topActivity.viewState.setSaved(value.booleanValue());
        }
    }
}
