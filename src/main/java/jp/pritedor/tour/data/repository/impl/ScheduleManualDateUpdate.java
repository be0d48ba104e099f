/*
 * A Single source that stores a manual update timestamp. time is passed unchanged to
 * UpdateManualDateTask, which emits the Success result from inside the transaction.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Runs UpdateManualDateTask in one transaction; exceptions reach emitter only while
 * emitter.isDisposed()
 * returns false.
 */
final class ScheduleManualDateUpdate implements SingleOnSubscribe {
    private final ItemRepository store;
    /**
     * Value written to manualUpdateDate, which SyncSettingsTask later compares with the server's
     * date to set manualChanged.
     */
    private final long time;

    ScheduleManualDateUpdate(ItemRepository repo, long timestamp) {
        store = repo;
        time = timestamp;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            store.database.runInTransaction(new UpdateManualDateTask(store, time, emitter));
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
