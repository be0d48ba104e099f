/*
 * Carries only the ResultCode of a save step; nothing else is returned.
 */
package jp.pritedor.tour.domain.model;

import jp.pritedor.tour.definition.Definitions.ResultCode;

public final class WakeUpSaveResult {
    public ResultCode resultCode;

    public WakeUpSaveResult(ResultCode resultCode) {
        this.resultCode = resultCode;
    }
}
