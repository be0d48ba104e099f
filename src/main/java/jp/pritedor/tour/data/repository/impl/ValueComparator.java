/*
 * Orders goods entries by the integer rank stored under their goodsId, lowest first; every
 * compared goodsId needs an entry, because a missing one unboxes null and throws.
 */
package jp.pritedor.tour.data.repository.impl;

import java.util.Comparator;
import java.util.Map;

import jp.pritedor.tour.data.dao.QrCodeGoods;

final class ValueComparator implements Comparator<QrCodeGoods> {

    private final Map<String, Integer> rankMap;

    ValueComparator(Map<String, Integer> rankMap) {
        this.rankMap = rankMap;
    }

    @Override
    public final int compare(QrCodeGoods one, QrCodeGoods two) {
        return Integer.compare(rankMap.get(one.goodsId), rankMap.get(two.goodsId));
    }

} // end class
