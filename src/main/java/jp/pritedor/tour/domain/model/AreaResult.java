/*
 * Pairs a ResultCode with the check-in area response. The constructor does not check that data is
 * null on failure, so test code first.
 */
package jp.pritedor.tour.domain.model;

import jp.pritedor.tour.data.response.CheckinAreaResponse;
import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * Result of the check-in area search; data is null unless the request succeeded.
 */
public final class AreaResult {
    public ResultCode code;
    public CheckinAreaResponse data;

    public AreaResult(ResultCode code, CheckinAreaResponse data) {
        this.code = code;
        this.data = data;
    }
}
