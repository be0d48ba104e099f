package jp.pritedor.tour.data.repository.impl;

import a.a.d.i;

import java.util.Objects;

import jp.pritedor.tour.data.dao.GoodsSalesVenue;

/**
 * Compares the venue's id, not a goods id, despite the field name.
 */
final class GoodsIdPredicate implements i<GoodsSalesVenue> {
    private final String goodsId;

    GoodsIdPredicate(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public final boolean b(GoodsSalesVenue venue) {
        String goodsId = this.goodsId;
        String compareTo = venue.id;
        return Objects.equals(compareTo, goodsId);
    }
}
