/*
 * Removes one Station's row: it takes a delete builder from the owner's database and filters on
 * table.scheduleId against the record's id. No cache file is touched, unlike in the image and
 * category consumers.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.dao.GoodsSalesDateDelete;
import jp.pritedor.tour.data.dao.Station;

/**
 * Deletes a schedule row by scheduleId.
 */
final class ScheduleRemovalConsumer implements Consumer<Station> {
    private final GoodsSyncRepository owner;

    ScheduleRemovalConsumer(GoodsSyncRepository owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Station scheduleRecord) {
        AppDatabase appDatabase = owner.database;
        // The goodsSalesDateDelete builder operates on schedule rows.
        GoodsSalesDateDelete destroyQuery = appDatabase.goodsSalesDateDelete();
        String localId = scheduleRecord.id;
        destroyQuery.where(destroyQuery.table.scheduleId, "=", localId).execute();
    }

}
