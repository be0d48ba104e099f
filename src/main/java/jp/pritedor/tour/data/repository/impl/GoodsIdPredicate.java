package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Predicate;

import java.util.Objects;

import jp.pritedor.tour.data.dao.GoodsSalesVenue;

/**
 * Compares the venue's id, not a goods id, despite the field name.
 */
final class GoodsIdPredicate implements Predicate<GoodsSalesVenue> {
    private final String goodsId;

    GoodsIdPredicate(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public final boolean test(GoodsSalesVenue venue) {
        String goodsId = this.goodsId;
        String compareTo = venue.id;
        return Objects.equals(compareTo, goodsId);
    }
}
