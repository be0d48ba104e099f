package jp.pritedor.tour.data.remote;

import a.a.h_2;

import jp.pritedor.tour.data.dao.HistoryRecord;
import jp.pritedor.tour.domain.model.HistoryResult;
import jp.pritedor.tour.domain.model.HistoryStatus;

/**
 * Binds BaseRepository to HistoryRecord, the same type that saveHistoryEntry(HistoryRecord) accepts.
 */
public interface HistoryRepository extends BaseRepository<HistoryRecord> {

    h_2<HistoryStatus> loadHistory(boolean forceRefresh);

    h_2<Boolean> isHistoryEmpty();

    h_2<HistoryResult> saveHistoryEntry(HistoryRecord historyRecord);
}
