/*
 * Keeps goods rows whose goods id equals the given value. removeStaleGoods uses one of these per
 * received id to drop that row from its delete list.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Predicate;

import java.util.Objects;

import jp.pritedor.tour.data.dao.Area;

/**
 * Matches goods rows on their goods id. Null-safe comparison.
 */
final class GoodsIdPredicate implements Predicate<Area> {
    private final String value;

    GoodsIdPredicate(String value) {
        this.value = value;
    }

    @Override
    public final boolean test(Area area) {
        String keyToCheck = area.goodsId;

        return Objects.equals(keyToCheck, value);
    }

}
