/*
 * Has the same two fields as BookRequest but is a separate type. The goods list is stored by
 * reference, so edits made to it afterwards are visible here.
 */
package jp.pritedor.tour.domain.model;

import java.util.List;

import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.data.dao.QrCodeInfo;

/**
 * A new QR code with its goods, to save together with its QR image.
 */
public final class ContentRequest {
    public QrCodeInfo qrCodeInfo;
    public List<QrCodeGoods> goods;

    public ContentRequest(QrCodeInfo qrCodeInfo, List<QrCodeGoods> goods) {
        this.qrCodeInfo = qrCodeInfo;
        this.goods = goods;
    }
}
