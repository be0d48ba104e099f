/*
 * Copies capacity into idValue and createdAt into sortOrder for the rows whose title matches the
 * record. Afterwards both strict comparisons in CollectPendingItemsTask are false for that record,
 * so it yields no items.
 */
package jp.pritedor.tour.data.repository.impl;

import jp.pritedor.tour.data.dao.AppInformationRecord;

final class UpdateUsageCountsTask implements Runnable {
    private final ItemRepository store;

    UpdateUsageCountsTask(ItemRepository repo) {
        store = repo;
    }

    @Override
    public final void run() {
        AppInformationRecord record = store.database.concertStageQuery().valueOrNull();
        // With no record, nothing is updated and the transaction has no effect.
        if (record != null) {
            store.database.concertStageUpdate().titleEq(record.title).idValue(record.capacity).execute();
            store.database.concertStageUpdate().titleEq(record.title).sortOrder(record.createdAt).execute();
        }
    }
}
