/*
 * Pairs a ResultCode with the stored HistoryRecord. The record is kept as given, so test
 * resultCode before reading it.
 */
package jp.pritedor.tour.domain.model;

import jp.pritedor.tour.data.dao.HistoryRecord;
import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * The stored user row (device registration), or null when it could not be loaded.
 */
public final class HistoryStatus {
    public ResultCode resultCode;
    public HistoryRecord record;

    public HistoryStatus(ResultCode resultCode, HistoryRecord record) {
        this.resultCode = resultCode;
        this.record = record;
    }
}
