package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

/**
 * Clears processing for any emitted value.
 */
final class ReadARResetHandler implements Consumer {
    private final ReadARActivity activity;

    ReadARResetHandler(ReadARActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object p1) {
        this.activity.processing = false;
        return;
    }
}
