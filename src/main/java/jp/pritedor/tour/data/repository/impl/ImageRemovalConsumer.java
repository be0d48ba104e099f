/*
 * Removes one GoodsImage in two steps, first the cached file named by imageFileName and then the
 * row with the image's id. If the row delete throws, the exception leaves accept after the file is
 * already gone, and nothing restores it.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Consumer;

import java.io.File;

import jp.pritedor.tour.util.FileUtils;
import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.dao.GoodsImage;
import jp.pritedor.tour.data.dao.GoodsImageDelete;
import jp.pritedor.tour.definition.DbConfig;

/**
 * Deletes an image's cached file, then its row.
 */
final class ImageRemovalConsumer implements Consumer<GoodsImage> {
    private final GoodsSyncRepository owner;

    ImageRemovalConsumer(GoodsSyncRepository owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(GoodsImage goodsImage) {
        // The cache file is named by imageFileName alone, without the goods id.
        FileUtils.delete(new File(DbConfig.cacheDirPrefix + goodsImage.imageFileName));
        // The database is read from the owner on each call rather than kept in this consumer.
        AppDatabase appDatabase = owner.database;
        GoodsImageDelete queueExecutor = appDatabase.goodsImageDelete();
        // The row is deleted by its own id rather than by the goods-and-file key.
        queueExecutor.where(queueExecutor.table.id, "=", goodsImage.id).execute();
    }
}
