/*
 * Adapts ItemRepository.collectItems to Single.create: each subscription opens a transaction on
 * the repository's database and lets collectItems emit through the emitter it is handed.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Runs store.collectItems inside one transaction, passing forceRefresh and emitter through;
 * exceptions reach emitter only while emitter.isDisposed() is false.
 */
final class CollectItemsTask implements SingleOnSubscribe {
    private final ItemRepository store;
    private final boolean forceRefresh;

    CollectItemsTask(ItemRepository repo, boolean refresh) {
        store = repo;
        forceRefresh = refresh;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            // Whatever runInTransaction throws is caught below and turned into an error signal,
            // not rethrown.
            store.database.runInTransaction(() -> {
                store.collectItems(forceRefresh, emitter);
            });
        } catch (Exception e) {
            // In RxJava, onError on a disposed emitter goes to the global error handler, so this
            // check keeps a late failure from reaching it.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
