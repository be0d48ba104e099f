/*
 * Error consumer for the AR dictionary downloads that discards the throwable and calls the
 * activity's exitOnError.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class ReadARErrorConsumer implements Consumer {
    private final ReadARActivity activity;

    ReadARErrorConsumer(ReadARActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object error) throws Exception {
        this.activity.exitOnError();
    }
}
