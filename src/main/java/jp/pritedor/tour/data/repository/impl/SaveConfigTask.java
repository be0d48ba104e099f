package jp.pritedor.tour.data.repository.impl;

import jp.pritedor.tour.data.response.UpdateDatesResponse;

/**
 * Stores the five data update dates from the response inside one database transaction.
 */
final class SaveConfigTask implements a.a.k {
    private final ItemRepository store;
    private final UpdateDatesResponse config;

    SaveConfigTask(ItemRepository repo, UpdateDatesResponse data) {
        store = repo;
        config = data;
    }

    @Override
    public final void a(a.a.i emitter) {
        ItemRepository store = this.store;
        UpdateDatesResponse config = this.config;
        try {
            // SaveUserDataTask emits the result itself; only exceptions escaping the transaction
            // reach the catch.
            store.database.runInTransaction(new SaveUserDataTask(store, config, emitter));
        } catch (Exception e) {
            if (!emitter.b()) {
                emitter.a(e);
            }
        }
    }
}
