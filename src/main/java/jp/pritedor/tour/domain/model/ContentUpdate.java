/*
 * The no-arg constructor leaves resultCode and bitmap null. The one-argument form sets only the
 * code and also leaves bitmap null.
 */
package jp.pritedor.tour.domain.model;

import android.graphics.Bitmap;

import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * The QR image rendered for a QR code's goods.
 */
public final class ContentUpdate {
    public ResultCode resultCode;
    public Bitmap bitmap;

    public ContentUpdate() {
    }

    public ContentUpdate(ResultCode resultCode) {
        this.resultCode = resultCode;
    }
}
