/*
 * Consumer that clears the activity's processing flag whatever value it receives, which lets
 * ReadARDicFilter accept .dic names again.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class ReadARResetHandler implements Consumer {
    private final ReadARActivity activity;

    ReadARResetHandler(ReadARActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object error) {
        this.activity.processing = false;
    }
}
