/*
 * Declares history loading, token renewal and update checks as RxJava Singles.
 */
package jp.pritedor.tour.data.remote;

import io.reactivex.Single;

import jp.pritedor.tour.data.dao.HistoryRecord;
import jp.pritedor.tour.domain.model.HistoryResult;
import jp.pritedor.tour.domain.model.HistoryStatus;

/**
 * Binds BaseRepository to HistoryRecord, the same type that checkUpdates(HistoryRecord) accepts.
 */
public interface HistoryRepository extends BaseRepository<HistoryRecord> {

    Single<HistoryStatus> loadHistory(boolean forceRefresh);

    Single<Boolean> renewToken();

    /**
     * Takes a HistoryRecord, the same type BaseRepository is bound to here, and yields a
     * HistoryResult.
     */
    Single<HistoryResult> checkUpdates(HistoryRecord historyRecord);
}
