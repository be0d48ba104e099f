/*
 * Plain holder pairing a ResultCode with a VersionCheckResponse. Check resultCode first: response
 * can be null, and nothing here enforces the pairing.
 */
package jp.pritedor.tour.domain.model;

import jp.pritedor.tour.data.response.VersionCheckResponse;
import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * Result of the version check; response is null unless the check returned data.
 */
public final class AccountInfo {
    public ResultCode resultCode;
    public VersionCheckResponse response;

    public AccountInfo(ResultCode resultCode, VersionCheckResponse response) {
        this.resultCode = resultCode;
        this.response = response;
    }
}
