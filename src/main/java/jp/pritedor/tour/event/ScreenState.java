/*
 * A Serializable event holding QR code info, its goods entries, and a list of GoodsCategoryEntity
 * photos. The two-argument constructor sets info and entries and leaves photos null.
 */
package jp.pritedor.tour.event;

import java.io.Serializable;
import java.util.List;

import jp.pritedor.tour.data.dao.QrCodeInfo;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.data.dao.GoodsCategoryEntity;

public class ScreenState implements Serializable, Event {
    public QrCodeInfo info;
    public List<QrCodeGoods> entries;
    public List<GoodsCategoryEntity> photos;


    public ScreenState() {

    }

    public ScreenState(QrCodeInfo info, List<QrCodeGoods> entries) {
        this.info = info;
        this.entries = entries;
    }

}
