package jp.pritedor.tour.data.repository.impl;

/**
 * Runs store.collectItems inside one transaction, passing forceRefresh and emitter through;
 * exceptions reach emitter only while emitter.b() is false.
 */
final class RefreshSmartArTask implements a.a.k {
    private final ItemRepository store;
    private final boolean forceRefresh;

    RefreshSmartArTask(ItemRepository repo, boolean refresh) {
        store = repo;
        forceRefresh = refresh;
    }

    @Override
    public final void a(a.a.i emitter) {
        ItemRepository store = this.store;
        boolean forceRefresh = this.forceRefresh;
        try {
            store.database.runInTransaction(() -> {
                store.collectItems(forceRefresh, emitter);
            });
        } catch (Exception e) {
            if (!emitter.b()) {
                emitter.a(e);
            }
        }
    }
}
