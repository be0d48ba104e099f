/*
 * Upserts manualUpdateDate in the AppInformationEntity row and emits Success.
 * ScheduleManualDateUpdate runs it inside a transaction, so onSuccess fires before the commit.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import jp.pritedor.tour.data.dao.AppInformationEntity;
import jp.pritedor.tour.definition.Definitions;

final class UpdateManualDateTask implements Runnable {
    private final ItemRepository store;
    private final long time;
    private final SingleEmitter callback;

    UpdateManualDateTask(ItemRepository repo, long timestamp, SingleEmitter emitter) {
        store = repo;
        time = timestamp;
        callback = emitter;
    }

    @Override
    public final void run() {
        AppInformationEntity existing = store.database.appInformationQuery().valueOrNull();
        if (existing != null) {
            // Updating by id changes only this column and leaves the row's other dates intact.
            store.database.appInformationUpdate().idEq(existing.id).manualUpdateDate(time).execute();
        } else {
            // With no row yet, a new row is inserted that holds only this date.
            AppInformationEntity entity = new AppInformationEntity();
            entity.manualUpdateDate = time;
            store.database.insert(entity);
        }
        callback.onSuccess(Definitions.ResultCode.Success);
    }
}
