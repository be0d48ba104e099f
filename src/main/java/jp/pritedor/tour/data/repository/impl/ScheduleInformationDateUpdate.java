/*
 * A Single source that stores an information update timestamp. time is passed unchanged to
 * UpdateInformationDateTask, which emits the Success result from inside the transaction.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Runs UpdateInformationDateTask in one transaction; exceptions reach emitter only while
 * emitter.isDisposed() returns false.
 */
final class ScheduleInformationDateUpdate implements SingleOnSubscribe {
    private final ItemRepository store;
    /**
     * Value written to informationUpdateDate, which SyncSettingsTask later compares with the
     * server's date to set informationChanged.
     */
    private final long time;

    ScheduleInformationDateUpdate(ItemRepository repo, long timestamp) {
        store = repo;
        time = timestamp;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            store.database.runInTransaction(new UpdateInformationDateTask(store, time, emitter));
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
