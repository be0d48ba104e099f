/*
 * Pairs a ResultCode with the raw BaseResponse of the check-in call. Nothing here ties a null data
 * to a failing code, so test code first.
 */
package jp.pritedor.tour.domain.model;

import jp.pritedor.tour.data.response.BaseResponse;
import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * Result of the check-in request; data is null unless the request succeeded.
 */
public final class CheckInResult {
    public ResultCode code;
    public BaseResponse data;

    public CheckInResult(ResultCode code, BaseResponse data) {
        this.code = code;
        this.data = data;
    }
}
