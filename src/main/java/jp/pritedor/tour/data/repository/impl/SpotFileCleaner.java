package jp.pritedor.tour.data.repository.impl;

import a.a.d.f;

import jp.pritedor.tour.data.dao.AppInformationRecord;

/**
 * Deletes the three cache files named by a stage record's venueName, address and phoneNumber
 * fields.
 */
final class SpotFileCleaner implements f<AppInformationRecord> {
    private final GoodsSyncRepository owner;

    SpotFileCleaner(GoodsSyncRepository owner) {
        this.owner = owner;
    }

    @Override
    public final void a(AppInformationRecord record) {
        GoodsSyncRepository.deleteCacheFile(record.venueName);
        GoodsSyncRepository.deleteCacheFile(record.address);
        GoodsSyncRepository.deleteCacheFile(record.phoneNumber);
    }
}
