/*
 * Stores the five update dates from an UpdateDatesResponse by running SaveUserDataTask in a
 * database transaction. That Runnable emits Success, and this wrapper reports any exception as
 * onError unless the subscriber has disposed.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import jp.pritedor.tour.data.response.UpdateDatesResponse;

final class SaveConfigTask implements SingleOnSubscribe {
    private final ItemRepository store;
    /**
     * Response whose concert, goods, category, sales-schedule and sales-venue dates are written.
     */
    private final UpdateDatesResponse config;

    SaveConfigTask(ItemRepository repo, UpdateDatesResponse data) {
        store = repo;
        config = data;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            store.database.runInTransaction(new SaveUserDataTask(store, config, emitter));
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
