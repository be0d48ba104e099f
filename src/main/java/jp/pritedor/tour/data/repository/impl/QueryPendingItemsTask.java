package jp.pritedor.tour.data.repository.impl;

/**
 * Runs CollectPendingItemsTask in a transaction; exceptions reach emitter only while emitter.b()
 * returns false.
 */
final class QueryPendingItemsTask implements a.a.k {
    private final ItemRepository store;

    QueryPendingItemsTask(ItemRepository repo) {
        store = repo;
    }

    @Override
    public final void a(a.a.i emitter) {
        ItemRepository store = this.store;
        try {
            store.database.runInTransaction(new CollectPendingItemsTask(store, emitter));
        } catch (Exception e) {
            if (!emitter.b()) {
                emitter.a(e);
            }
        }
    }
}
