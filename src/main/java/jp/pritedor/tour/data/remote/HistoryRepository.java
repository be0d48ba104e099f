package jp.pritedor.tour.data.remote;

import io.reactivex.Single;

import jp.pritedor.tour.data.dao.HistoryRecord;
import jp.pritedor.tour.domain.model.HistoryResult;
import jp.pritedor.tour.domain.model.HistoryStatus;

/**
 * Binds BaseRepository to HistoryRecord, the same type that saveHistoryEntry(HistoryRecord) accepts.
 */
public interface HistoryRepository extends BaseRepository<HistoryRecord> {

    Single<HistoryStatus> loadHistory(boolean forceRefresh);

    Single<Boolean> isHistoryEmpty();

    Single<HistoryResult> saveHistoryEntry(HistoryRecord historyRecord);
}
