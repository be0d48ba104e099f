/*
 * Adapts CollectPendingItemsTask to a Single. The PassportResult is emitted by that Runnable from
 * inside the transaction, so this class only handles the failure path.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Runs CollectPendingItemsTask in a transaction; exceptions reach emitter only while
 * emitter.isDisposed()
 * returns false.
 */
final class QueryPendingItemsTask implements SingleOnSubscribe {
    private final ItemRepository store;

    QueryPendingItemsTask(ItemRepository repo) {
        store = repo;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            // A successful run has already called onSuccess by the time runInTransaction returns;
            // only a thrown exception reaches the catch below.
            store.database.runInTransaction(new CollectPendingItemsTask(store, emitter));
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
