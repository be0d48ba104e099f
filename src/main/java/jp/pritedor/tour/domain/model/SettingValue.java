/*
 * Stores a ResultCode and a long id exactly as passed. The constructor does not itself enforce the
 * -1 convention.
 */
package jp.pritedor.tour.domain.model;

import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * The id of the QR code saved for a sales schedule, -1 when it could not be read.
 */
public final class SettingValue {
    public ResultCode status;
    public long value;

    public SettingValue(ResultCode status, long value) {
        this.status = status;
        this.value = value;
    }
}
