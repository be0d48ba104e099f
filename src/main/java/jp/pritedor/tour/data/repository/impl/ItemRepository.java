/*
 * Collects image and document items whose update time has moved past a stored previous time, and
 * marks each one as handled in the same pass. Each public method only wraps a task object, built
 * from this repository and the argument, in Single.create, so no work runs until someone
 * subscribes. collectItems reads the AppInformationRecord from concertStageQuery, then every goods
 * category, goods image and dictionary row. For each row that qualifies it adds a PassportResult
 * item and copies the new time into that row's "before" column. On forced runs it waits for the
 * FlagRepository content load and then hands off to CleanCacheTask.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.common.ItemFactory;
import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.DictionaryEntity;
import jp.pritedor.tour.data.dao.DictionaryTable;
import jp.pritedor.tour.data.dao.DictionaryUpdateBuilder;
import jp.pritedor.tour.data.dao.GoodsCategoryEntity;
import jp.pritedor.tour.data.dao.GoodsImage;
import jp.pritedor.tour.data.dao.GoodsImageUpdate;
import jp.pritedor.tour.data.remote.FlagRepository;
import jp.pritedor.tour.data.remote.PassportRepository;
import jp.pritedor.tour.data.response.UpdateDatesResponse;
import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.definition.Definitions.ImageType;
import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.PassportResult;

public final class ItemRepository implements PassportRepository {
    /**
     * Source of the content state loaded on forced runs; the constructor adds it to disposables,
     * so dispose() also disposes it.
     */
    private FlagRepository remote;

    @Override
    public final void dispose() {
        this.disposables.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.disposables.isDisposed();
    }

    /**
     * Holds the remote and every forced-run subscription; once it is disposed, CompositeDisposable
     * disposes anything added later straight away.
     */
    protected CompositeDisposable disposables;
    AppDatabase database;

    public ItemRepository(AppDatabase database, FlagRepository remote) {
        this.disposables = new CompositeDisposable();
        this.database = database;
        this.remote = remote;
        this.disposables.add(remote);
    }

    static PassportResult.Item createItem(int imageType, String image) {
        return ItemFactory.create(imageType, image);
    }

    @Override
    public final Single<ResultCode> updateQaDate(final long timestamp) {
        return Single.create(new ScheduleQaDateUpdate(this, timestamp));
    }

    @Override
    public final Single<ResultCode> updateDataDates(final UpdateDatesResponse response) {
        return Single.create(new SaveConfigTask(this, response));
    }

    @Override
    public final Single<PassportResult> updatePassportState(final boolean forced) {
        return Single.create(new CollectItemsTask(this, forced));
    }

    /**
     * 画像の更新日時が前回より新しいものを集め、前回の更新日時を更新する。
     * forced の場合はマニュアルの読み込み後に結果を返す。
     */
    final void collectItems(boolean forced, SingleEmitter callback) {
        // Items are collected in this order: the information record first, then categories, goods
        // images and dictionary entries.
        List<PassportResult.Item> caches = new ArrayList<>();
        AppInformationRecord appInformation = database.concertStageQuery().valueOrNull();
        // The record counts only if it exists, has a non-empty phoneNumber and its version is
        // below updatedAt; e.g. version 5 with updatedAt 7 adds an item and sets version to 7, so
        // the next run skips it.
        if (appInformation != null
                && !AppUtils.isNullOrEmpty(appInformation.phoneNumber)
                && appInformation.version < appInformation.updatedAt) {
            PassportResult.Item cacheItem = createItem(ImageType.INFORMATION, appInformation.phoneNumber);
            caches.add(cacheItem);
            // The update is keyed by title, so every row sharing that title receives the new
            // version.
            database.concertStageUpdate().titleEq(appInformation.title)
                    .setVersion(appInformation.updatedAt)
                    .execute();
        }
        List<GoodsCategoryEntity> categories = database.goodsCategoryQuery().toList();
        for (GoodsCategoryEntity category : categories) {
            // Only a strictly older "before" time qualifies, so equal times count as already
            // handled; a row with an empty file name is skipped and its time is left unchanged.
            if (!AppUtils.isNullOrEmpty(category.imageFileName)
                    && category.imageFileUpdateDateBefore < category.imageFileUpdateDate) {
                PassportResult.Item cacheItem = createItem(ImageType.GOODS, category.imageFileName);
                caches.add(cacheItem);
                database.goodsCategoryUpdate().whereGoodsCategoryId(category.goodsCategoryId)
                        .setImageFileUpdateDateBefore(category.imageFileUpdateDate)
                        .execute();
            }
        }
        List<GoodsImage> images = database.goodsImageQuery().toList();
        for (GoodsImage image : images) {
            if (!AppUtils.isNullOrEmpty(image.imageFileName)
                    && image.imageFileUpdateDateBefore < image.imageFileUpdateDate) {
                PassportResult.Item cacheItem = createItem(ImageType.GOODS, image.imageFileName);
                caches.add(cacheItem);
                GoodsImageUpdate update = database.goodsImageUpdate();
                long id = image.id;
                update.where(update.table.id, "=", id)
                        .setImageFileUpdateDateBefore(image.imageFileUpdateDate)
                        .execute();
            }
        }
        List<DictionaryEntity> catalogs = database.dictionaryQuery().toList();
        for (DictionaryEntity catalog : catalogs) {
            if (!AppUtils.isNullOrEmpty(catalog.url)
                    && catalog.updateTimeBefore < catalog.updateTime) {
                // Dictionary items use the single-url constructor rather than createItem.
                PassportResult.Item cacheItem = new PassportResult.Item(catalog.url);
                caches.add(cacheItem);
                // The update builder is made from the raw database handle and the table singleton
                // rather than a factory method on database.
                DictionaryUpdateBuilder updater = new DictionaryUpdateBuilder(database.database, DictionaryTable.INSTANCE);
                int id = catalog.id;
                updater.where(updater.dictionaryTable.id, "=", id)
                        .setUpdateTimeBefore(catalog.updateTime)
                        .execute();
            }
        }
        // Forced runs finish only after remote.loadContentState emits; CleanCacheTask gets the
        // collected items and the callback, and the subscription lives in disposables.
        if (forced) {
            disposables.add(remote.loadContentState()
                    .subscribe(new CleanCacheTask(this, caches, callback)));
        } else {
            // Non-forced runs complete at once with whatever was collected, which may be an empty
            // list.
            callback.onSuccess(new PassportResult(caches));
        }
    }

    @Override
    public final Single<PassportResult> loadPassportState() {
        return Single.create(new QueryPendingItemsTask(this));
    }

    @Override
    public final Single<ResultCode> updateManualDate(final long timestamp) {
        return Single.create(new ScheduleManualDateUpdate(this, timestamp));
    }

    @Override
    public final Single<ResultCode> clearPendingItems() {
        return Single.create(new ClearUsageTask(this));
    }

    @Override
    public final Single<ResultCode> updateInformationDate(final long timestamp) {
        return Single.create(new ScheduleInformationDateUpdate(this, timestamp));
    }

    @Override
    public final Single<ResultCode> updateAppVersionDate(final long timestamp) {
        return Single.create(new ScheduleAppVersionDateUpdate(this, timestamp));
    }
}
