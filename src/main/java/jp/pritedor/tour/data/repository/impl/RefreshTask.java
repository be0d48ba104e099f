package jp.pritedor.tour.data.repository.impl;

import a.a.d_2;

import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.AppInformationRecordSelect;
import jp.pritedor.tour.data.dao.ConcertStageTable;

final class RefreshTask implements Runnable {
    private final GoodsSyncRepository dataAccess;

    RefreshTask(GoodsSyncRepository dataAccess) {
        this.dataAccess = dataAccess;
    }

    /**
     * Every contentQuery row must be an AppInformationRecord, or toArray throws
     * ArrayStoreException. SpotFileCleaner is applied while the records can still be read, before
     * the AppInformationRecordSelect step.
     */
    @Override
    public final void run() {
        GoodsSyncRepository dataAccess = this.dataAccess;
        d_2.a(dataAccess.database.contentQuery().l().toArray(new AppInformationRecord[0])).a(new SpotFileCleaner(dataAccess));
        new AppInformationRecordSelect(dataAccess.database.database, ConcertStageTable.INSTANCE).a();
    }
}
