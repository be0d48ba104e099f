package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.GoodsDeleteBuilder;

/**
 * Deletes a goods row by its goods id.
 */
final class GoodsRemovalConsumer implements Consumer<Area> {
    private final GoodsSyncRepository owner;

    GoodsRemovalConsumer(GoodsSyncRepository owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Area area) {
        AppDatabase appDatabase = owner.database;
        GoodsDeleteBuilder destroyQuery = appDatabase.goodsDelete();
        // Only the goods row is removed. Its images are handled separately by removeStaleImages.
        destroyQuery.where(destroyQuery.table.goodsId, "=", area.goodsId).execute();
    }
}
