/*
 * No constructor: both fields start null and are set after creation.
 */
package jp.pritedor.tour.domain.model;

import jp.pritedor.tour.data.dao.QrCodeInfo;
import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * Result of saving a new QR code: the saved QR code.
 */
public final class ContentResult {
    public ResultCode resultCode;
    public QrCodeInfo qrCodeInfo;
}
