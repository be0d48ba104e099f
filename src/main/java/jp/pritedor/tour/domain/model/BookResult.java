/*
 * The no-arg constructor leaves resultCode and qrCodeInfo null so they can be filled in later. The
 * other constructor sets only resultCode and leaves qrCodeInfo null.
 */
package jp.pritedor.tour.domain.model;

import jp.pritedor.tour.data.dao.QrCodeInfo;
import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * Result of saving a QR code's goods: the saved QR code.
 */
public final class BookResult {
    public ResultCode resultCode;
    public QrCodeInfo qrCodeInfo;

    public BookResult() {
    }

    public BookResult(ResultCode resultCode) {
        this.resultCode = resultCode;
    }
}
