/*
 * For each goods row, appends every stored image row with that goods id to the caller's collected
 * list. The raw list receives the image rows despite the local variable's name.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Consumer;

import java.util.List;

import jp.pritedor.tour.data.dao.Area;

final class SpotItemsCollector implements Consumer<Area> {
    private final GoodsSyncRepository owner;
    private final List collected;

    SpotItemsCollector(GoodsSyncRepository owner, List collected) {
        this.owner = owner;
        this.collected = collected;
    }

    @Override
    public final void accept(Area area) {
        List qrCodeGoodsList = owner.database.goodsImageQuery().whereGoodsId(area.goodsId).list();

        collected.addAll(qrCodeGoodsList);
    }


}
