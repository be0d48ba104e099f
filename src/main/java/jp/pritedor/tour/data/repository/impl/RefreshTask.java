package jp.pritedor.tour.data.repository.impl;

import io.reactivex.Observable;

import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.ConcertStageDeleteBuilder;
import jp.pritedor.tour.data.dao.ConcertStageTable;

final class RefreshTask implements Runnable {
    private final GoodsSyncRepository dataAccess;

    RefreshTask(GoodsSyncRepository dataAccess) {
        this.dataAccess = dataAccess;
    }

    /**
     * Every concertStageQuery row must be an AppInformationRecord, or toArray throws
     * ArrayStoreException. StageFileCleaner is applied while the records can still be read,
     * before the ConcertStageDeleteBuilder step.
     */
    @Override
    public final void run() {
        Observable.fromArray(dataAccess.database.concertStageQuery().toList().toArray(new AppInformationRecord[0])).subscribe(new StageFileCleaner(dataAccess));
        new ConcertStageDeleteBuilder(dataAccess.database.database, ConcertStageTable.INSTANCE).execute();
    }
}
