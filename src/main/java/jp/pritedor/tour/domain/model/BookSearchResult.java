/*
 * hasGoods is stored as passed, not computed from the goods list. The list is kept by reference,
 * not copied.
 */
package jp.pritedor.tour.domain.model;

import java.util.List;

import jp.pritedor.tour.data.dao.QrCodeInfo;

/**
 * The saved QR codes; hasGoods is true when there is at least one.
 */
public final class BookSearchResult {
    public boolean hasGoods;
    public List<QrCodeInfo> goods;

    public BookSearchResult(boolean hasGoods, List<QrCodeInfo> goods) {
        this.hasGoods = hasGoods;
        this.goods = goods;
    }
}
