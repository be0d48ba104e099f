/*
 * Stores the current time, in seconds, as the information last-view time in shared preferences and
 * emits Success. markItemsViewed reads this value to set each entry's flag.
 */
package jp.pritedor.tour.data.repository.impl;

import android.content.Context;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.definition.Definitions;

final class MarkInformationViewedAction implements SingleOnSubscribe {
    static final SingleOnSubscribe markViewed = new MarkInformationViewedAction();

    private MarkInformationViewedAction() {
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            // apply writes to disk asynchronously, so Success can be sent before the value is
            // persisted. Reads in the same process see the new value at once.
            GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE).edit()
                    .putLong("information_last_view", System.currentTimeMillis() / 1000L).apply();
            emitter.onSuccess(Definitions.ResultCode.Success);
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
