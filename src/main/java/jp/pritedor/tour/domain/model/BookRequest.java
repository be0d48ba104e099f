/*
 * Holds a QR code and the goods list to store under it. The list is kept by reference, so later
 * changes to it show through.
 */
package jp.pritedor.tour.domain.model;

import java.util.List;

import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.data.dao.QrCodeInfo;

/**
 * A QR code with the goods to save under it.
 */
public final class BookRequest {
    public QrCodeInfo qrCodeInfo;
    public List<QrCodeGoods> goods;

    public BookRequest(QrCodeInfo qrCodeInfo, List<QrCodeGoods> goods) {
        this.qrCodeInfo = qrCodeInfo;
        this.goods = goods;
    }
}
