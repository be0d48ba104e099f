/*
 * Touches only the file cache: it hands three fields of an AppInformationRecord to
 * GoodsSyncRepository.deleteCacheFile and deletes no database row. How a null field is handled is
 * up to deleteCacheFile.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.data.dao.AppInformationRecord;

/**
 * Deletes the three cache files named by a stage record's venueName, address and phoneNumber
 * fields.
 */
final class StageFileCleaner implements Consumer<AppInformationRecord> {
    private final GoodsSyncRepository owner;

    StageFileCleaner(GoodsSyncRepository owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(AppInformationRecord record) {
        GoodsSyncRepository.deleteCacheFile(record.venueName);
        GoodsSyncRepository.deleteCacheFile(record.address);
        GoodsSyncRepository.deleteCacheFile(record.phoneNumber);
    }
}
