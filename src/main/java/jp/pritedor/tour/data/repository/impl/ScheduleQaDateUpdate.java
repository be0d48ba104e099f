/*
 * A Single source that stores a QA update timestamp. time is passed unchanged to UpdateQaDateTask,
 * which emits the Success result from inside the transaction.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Runs UpdateQaDateTask in one transaction; exceptions reach emitter only while
 * emitter.isDisposed()
 * returns false.
 */
final class ScheduleQaDateUpdate implements SingleOnSubscribe {
    private final ItemRepository store;
    /**
     * Value written to qaUpdateDate, which SyncSettingsTask later compares with the server's date
     * to set qaChanged.
     */
    private final long time;

    ScheduleQaDateUpdate(ItemRepository repo, long timestamp) {
        store = repo;
        time = timestamp;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            store.database.runInTransaction(new UpdateQaDateTask(store, time, emitter));
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
