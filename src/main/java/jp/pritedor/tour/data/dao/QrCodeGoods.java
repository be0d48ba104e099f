/*
 * Serializable row that pairs a goods id and a count with a QR code id. id is the table's
 * auto-increment key, and the three-argument constructor leaves it at 0.
 */
package jp.pritedor.tour.data.dao;

import java.io.Serializable;

public class QrCodeGoods implements Serializable {

  public long id;

  public int count;

  public String goodsId;

  public long qrCodeId;

  public QrCodeGoods() {
  }

  public QrCodeGoods(int count, long qrCodeId, String goodsId) {
    this.count = count;
    this.goodsId = goodsId;
    this.qrCodeId = qrCodeId;

  }
}
