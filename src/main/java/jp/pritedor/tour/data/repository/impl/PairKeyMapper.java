/*
 * Maps a goods entry to "shortGoodsId,count" text, taking the short id from the area stored under
 * its goodsId.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Function;

import java.util.Map;

import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.QrCodeGoods;

final class PairKeyMapper implements Function<QrCodeGoods, String> {

    private final Map<String, Area> areaMap;

    PairKeyMapper(Map<String, Area> areaMap) {
        this.areaMap = areaMap;
    }

    @Override
    public final String apply(QrCodeGoods item) {
        Area area = areaMap.get(item.goodsId);

        // A goodsId absent from the map leaves area null, and this line then throws
        // NullPointerException.
        return area.shortGoodsId + "," + item.count;

    }

} // end class
