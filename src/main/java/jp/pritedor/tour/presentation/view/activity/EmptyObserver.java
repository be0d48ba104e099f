/*
 * Shared no-op Consumer whose accept discards every value, for use wherever an emission needs no
 * handling.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class EmptyObserver implements Consumer {
    static final Consumer INSTANCE = new EmptyObserver();

    private EmptyObserver() {
    }

    @Override
    public final void accept(Object obj) {
    }
}
