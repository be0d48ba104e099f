/*
 * Error consumer for the information load: it ignores the throwable and hands control to the
 * activity's onLoadError.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class InformationLoadAction implements Consumer {
    private final InformationActivity activity;

    InformationLoadAction(InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object error) throws Exception {
        this.activity.onLoadError();
    }
}
