/*
 * Pairs the ResultCode of the sync with its boolean outcome. Both are stored as passed and are not
 * checked against each other.
 */
package jp.pritedor.tour.domain.model;

import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * success is true when the check-in state was synced with the server.
 */
public final class StatusResult {
    public ResultCode code;
    public boolean success;

    public StatusResult(ResultCode code, boolean success) {
        this.code = code;
        this.success = success;
    }
}
