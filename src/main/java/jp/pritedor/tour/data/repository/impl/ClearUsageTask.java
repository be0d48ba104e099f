package jp.pritedor.tour.data.repository.impl;

import jp.pritedor.tour.definition.Definitions;

/**
 * Failure is reported as InternalError, not as an error; Success is emitted only after the
 * transaction returns.
 */
final class ClearUsageTask implements a.a.k {
    private final ItemRepository store;

    ClearUsageTask(ItemRepository repo) {
        store = repo;
    }

    @Override
    public final void a(a.a.i emitter) {
        ItemRepository store = this.store;
        try {
            store.database.runInTransaction(new UpdateUsageCountsTask(store));
            emitter.a(Definitions.ResultCode.Success);
        } catch (Exception e) {
            emitter.a(Definitions.ResultCode.InternalError);
        }
    }
}
