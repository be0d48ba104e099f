package jp.pritedor.tour.data.remote;

import a.a.h_2;

import jp.pritedor.tour.data.dao.HistoryRecord;
import jp.pritedor.tour.domain.model.HistoryResult;
import jp.pritedor.tour.domain.model.HistoryStatus;

/**
 * Binds BaseRepository to HistoryRecord, the same type that a(HistoryRecord) accepts.
 */
public interface HistoryRepository extends BaseRepository<HistoryRecord> {

    h_2<HistoryStatus> a(boolean forceRefresh);

    h_2<Boolean> b();

    h_2<HistoryResult> a(HistoryRecord historyRecord);
}
