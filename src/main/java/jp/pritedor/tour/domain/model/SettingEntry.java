/*
 * Pairs a ResultCode with one stored Station row. cache is stored as given and is not checked for
 * null.
 */
package jp.pritedor.tour.domain.model;

import jp.pritedor.tour.data.dao.Station;
import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * One stored sales schedule.
 */
public final class SettingEntry {
    public ResultCode result;
    public Station cache;

    public SettingEntry(ResultCode result, Station cache) {
        this.result = result;
        this.cache = cache;
    }
}
