/*
 * Reads the AppInformationRecord from concertStageQuery and emits a PassportResult with up to two
 * DEFAULT items. QueryPendingItemsTask runs it inside a transaction. A missing record, or both
 * comparisons false, emits an empty list.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.domain.model.PassportResult;

final class CollectPendingItemsTask implements Runnable {
    private final ItemRepository store;
    private final SingleEmitter callback;

    CollectPendingItemsTask(ItemRepository repo, SingleEmitter emitter) {
        store = repo;
        callback = emitter;
    }

    @Override
    public final void run() {
        List<PassportResult.Item> result = new ArrayList<>();
        AppInformationRecord data = store.database.concertStageQuery().valueOrNull();
        if (data != null) {
            // The comparison is strict. For example, idValue 3 with capacity 5 adds venueName,
            // while 5 with 5 adds nothing; UpdateUsageCountsTask sets them equal.
            if (data.idValue < data.capacity) {
                PassportResult.Item item1 = ItemRepository.createItem(Definitions.ImageType.DEFAULT, data.venueName);
                result.add(item1);
            }
            // Independent of the first check, so both items, one, or none may be added.
            if (data.sortOrder < data.createdAt) {
                PassportResult.Item item2 = ItemRepository.createItem(Definitions.ImageType.DEFAULT, data.address);
                result.add(item2);
            }
        }
        callback.onSuccess(new PassportResult(result));
    }
}
