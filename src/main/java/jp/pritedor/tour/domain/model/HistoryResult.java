/*
 * The constructor sets only the code and the dates. The five changed flags start false and must be
 * set afterwards, so a flag nobody set reads as no change.
 */
package jp.pritedor.tour.domain.model;

import jp.pritedor.tour.data.response.UpdateDatesResponse;
import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * The server's update dates, with one flag per part that is newer than the stored date.
 */
public final class HistoryResult {
    public ResultCode resultCode;
    public UpdateDatesResponse updateDates;
    public boolean appVersionChanged;
    public boolean qaChanged;
    public boolean dataChanged;
    public boolean informationChanged;
    public boolean manualChanged;

    public HistoryResult(ResultCode resultCode, UpdateDatesResponse updateDates) {
        this.resultCode = resultCode;
        this.updateDates = updateDates;
    }
}
