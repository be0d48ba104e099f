/*
 * An RxJava Consumer that removes one category. It builds the cache path from
 * DbConfig.cacheDirPrefix and imageFileName and deletes that file. It then deletes the row
 * matching goodsCategoryId through a GoodsCategoryDeleteBuilder over the owner's database.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Consumer;

import java.io.File;

import jp.pritedor.tour.util.FileUtils;
import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.dao.GoodsCategoryDeleteBuilder;
import jp.pritedor.tour.data.dao.GoodsCategoryEntity;
import jp.pritedor.tour.data.dao.GoodsCategoryTable;
import jp.pritedor.tour.definition.DbConfig;

/**
 * Deletes a category's cached image file, then its row.
 */
final class CategoryRemovalConsumer implements Consumer<GoodsCategoryEntity> {
    private final GoodsSyncRepository owner;

    CategoryRemovalConsumer(GoodsSyncRepository owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(GoodsCategoryEntity categoryEntities) {
        // The file goes before the row. If the row delete throws, the file is already gone.
        FileUtils.delete(new File(DbConfig.cacheDirPrefix + categoryEntities.imageFileName));
        AppDatabase appDatabase = owner.database;
        // A new builder is made on each call over the shared GoodsCategoryTable.INSTANCE, instead
        // of being taken from AppDatabase as the venue, schedule and image consumers do.
        GoodsCategoryDeleteBuilder deleteBuilder = new GoodsCategoryDeleteBuilder(appDatabase.database, GoodsCategoryTable.INSTANCE);
        deleteBuilder.where(deleteBuilder.table.goodsCategoryId, "=", categoryEntities.goodsCategoryId)
                .execute();
    }
}
