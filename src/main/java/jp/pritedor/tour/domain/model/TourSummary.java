/*
 * Result of matching the chosen goods against the stored goods, with the two lists lined up by
 * index. soldOut is a boxed Boolean, so it can be null, and unboxing a null throws
 * NullPointerException.
 */
package jp.pritedor.tour.domain.model;

import java.util.List;

import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.QrCodeGoods;

/**
 * The chosen QR goods checked against the stored goods: sold-out goods have their count set to 0,
 * goodsList holds the goods rows in the same order, and soldOut tells whether any was sold out.
 */
public final class TourSummary {
    public List<QrCodeGoods> qrGoodsList;
    public List<Area> goodsList;
    public Boolean soldOut;

    public TourSummary(List<QrCodeGoods> qrGoodsList, List<Area> goodsList, Boolean soldOut) {
        this.qrGoodsList = qrGoodsList;
        this.goodsList = goodsList;
        this.soldOut = soldOut;
    }
}
