package jp.pritedor.tour.data.repository.impl;

import jp.pritedor.tour.data.dao.AppInformationEntity;
import jp.pritedor.tour.definition.Definitions;

/**
 * Writes qaUpdateDate to the single dates row, creating the row when none exists.
 */
final class UpdateQaDateTask implements Runnable {
    private final ItemRepository store;
    private final long time;
    private final a.a.i callback;

    UpdateQaDateTask(ItemRepository repo, long t, a.a.i cb) {
        store = repo;
        time = t;
        callback = cb;
    }

    @Override
    public final void run() {
        ItemRepository store = this.store;
        long time = this.time;
        a.a.i callback = this.callback;
        AppInformationEntity existing = (AppInformationEntity) store.database.categoryQuery().i();
        // SyncSettingsTask reports a change while this stored date is below the server's.
        if (existing != null) {
            store.database.categoryUpdate().idEq(existing.id).qaUpdateDate(time).a();
        } else {
            AppInformationEntity entity = new AppInformationEntity();
            entity.qaUpdateDate = time;
            // The new row has only this date set.
            store.database.insert(entity);
        }
        // Success is emitted unconditionally; exceptions propagate to the transaction's caller.
        callback.a(Definitions.ResultCode.Success);
    }
}
