/*
 * Upserts the concert, goods, category, sales-schedule and sales-venue update dates into the
 * AppInformationEntity row, then emits Success. SaveConfigTask runs it inside a database
 * transaction.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import jp.pritedor.tour.data.dao.AppInformationEntity;
import jp.pritedor.tour.data.response.UpdateDatesResponse;
import jp.pritedor.tour.definition.Definitions;

final class SaveUserDataTask implements Runnable {
    private final ItemRepository store;
    private final UpdateDatesResponse config;
    private final SingleEmitter callback;

    SaveUserDataTask(ItemRepository repo, UpdateDatesResponse data, SingleEmitter emitter) {
        store = repo;
        config = data;
        callback = emitter;
    }

    @Override
    public final void run() {
        // valueOrNull yields one row or null. An existing row is updated by its id, so its other
        // date columns, such as the QA or manual dates that SyncSettingsTask compares, keep their
        // values.
        AppInformationEntity existing = store.database.appInformationQuery().valueOrNull();
        if (existing != null) {
            store.database.appInformationUpdate().idEq(existing.id)
                    .concertUpdateDate(config.concertUpdateDate)
                    .goodsUpdateDate(config.goodsUpdateDate)
                    .categoryUpdateDate(config.categoryUpdateDate)
                    .salesScheduleUpdateDate(config.salesScheduleUpdateDate)
                    .salesVenueUpdateDate(config.salesVenueUpdateDate)
                    .execute();
        } else {
            // A new entity has only these five dates set; its other fields stay as the constructor
            // leaves them.
            AppInformationEntity entity = new AppInformationEntity();
            entity.concertUpdateDate = config.concertUpdateDate;
            entity.goodsUpdateDate = config.goodsUpdateDate;
            entity.categoryUpdateDate = config.categoryUpdateDate;
            entity.salesScheduleUpdateDate = config.salesScheduleUpdateDate;
            entity.salesVenueUpdateDate = config.salesVenueUpdateDate;
            store.database.insert(entity);
        }
        // Called inside the transaction's Runnable, so it fires after the write but before
        // runInTransaction commits.
        callback.onSuccess(Definitions.ResultCode.Success);
    }
}
