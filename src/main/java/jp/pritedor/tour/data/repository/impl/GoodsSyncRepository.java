/*
 * Keeps the local goods tables in step with the server and serves goods queries as RxJava Singles.
 * syncGoodsInfo fetches concert stage data through fetchGoodsInfo and hands usable data to
 * RunOnWorkerEmitter in a further Single. saveGoodsInfo upserts the first stage with its venues,
 * schedules, categories, goods and images, then deletes stored rows whose ids were not received.
 * The other Single factories pass the work to small SingleOnSubscribe classes in this package,
 * which read the shared database field through their owner. Inner subscriptions are collected in
 * disposables, which dispose() clears.
 */
package jp.pritedor.tour.data.repository.impl;

import com.github.gfx.android.orma.Inserter;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import com.google.gson.Gson;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.util.FileUtils;
import jp.pritedor.tour.domain.model.GoodsListResult;
import jp.pritedor.tour.domain.model.RouteRequest;
import jp.pritedor.tour.domain.model.TourSummary;
import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.ConcertStageTable;
import jp.pritedor.tour.data.dao.GoodsCategoryEntity;
import jp.pritedor.tour.data.dao.GoodsCategoryQueryBuilder;
import jp.pritedor.tour.data.dao.GoodsCategoryTable;
import jp.pritedor.tour.data.dao.GoodsDao;
import jp.pritedor.tour.data.dao.GoodsImage;
import jp.pritedor.tour.data.dao.GoodsImageSelect;
import jp.pritedor.tour.data.dao.GoodsImageTable;
import jp.pritedor.tour.data.dao.GoodsImageUpdate;
import jp.pritedor.tour.data.dao.GoodsSalesDateTable;
import jp.pritedor.tour.data.dao.GoodsSalesDateUpdate;
import jp.pritedor.tour.data.dao.GoodsSalesVenue;
import jp.pritedor.tour.data.dao.GoodsSalesVenueTable;
import jp.pritedor.tour.data.dao.GoodsSalesVenueUpdate;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.data.dao.Station;
import jp.pritedor.tour.data.remote.RouteRepository;
import jp.pritedor.tour.data.response.ApiMeta;
import jp.pritedor.tour.data.response.ApiResult;
import jp.pritedor.tour.data.response.ConcertStageResponse;
import jp.pritedor.tour.definition.ApiInterface;
import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.definition.DbConfig;
import jp.pritedor.tour.definition.Definitions;

import retrofit2.HttpException;
import retrofit2.Response;

public final class GoodsSyncRepository implements RouteRepository {

    /**
     * Used by fetchGoodsInfo and passed on to the ProductRepository that saveGoodsInfo starts.
     */
    private ApiInterface api;

    /**
     * Package-private so that helper classes in this package can query it through owner.database.
     */
    AppDatabase database;
    /**
     * Holds the subscriptions started inside syncGoodsInfo and saveGoodsInfo, so that dispose()
     * can cancel them.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    public GoodsSyncRepository(AppDatabase database, ApiInterface api) {
        this.database = database;
        this.api = api;
    }

    @Override
    public final Single<Definitions.ResultCode> syncGoodsInfo() {
        // Nothing runs until the Single is subscribed. The HTTP call inside fetchGoodsInfo then
        // executes on the subscribing thread.
        return Single.create((SingleOnSubscribe<Definitions.ResultCode>) emitter -> {

            try {
                ApiResult<ConcertStageResponse> result = this.fetchGoodsInfo();
                // Results from a 400, a 500 or an exception always carry null data. They take the
                // else branch and emit their status without touching the database.
                if (result.status == Definitions.ResultCode.Success && result.data != null) {
                    // On success the save runs as a further source. BooleanResultConsumer turns
                    // its Boolean into this emitter's result, and its errors go to
                    // emitter::onError.
                    disposables.add(Single.create(new RunOnWorkerEmitter(this, result.data))
                            .subscribe(new BooleanResultConsumer(emitter), emitter::onError));
                } else {
                    emitter.onSuccess(result.status);
                }
            } catch (Exception e) {
                // The exception is passed on only when emitter.isDisposed() is false.
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        });
    }

    @Override
    public final Single<Definitions.ResultCode> markSoldOut(String goodsId) {
        // Each subscription runs a fresh helper call. The three factories below follow the same
        // pattern.
        return Single.create(new SetFlagTask(this, goodsId));
    }

    @Override
    public final Single<TourSummary> buildTourSummary(List<QrCodeGoods> qrCodeGoodsList) {
        return Single.create(new CollectResultsEmitter(this, qrCodeGoodsList));
    }

    @Override
    public final Single<GoodsListResult> loadGoodsList(RouteRequest request) {
        return Single.create(new GoodsDetailSupplier(this, request));
    }

    @Override
    public final Single<GoodsListResult> loadGoodsListForQrCode(RouteRequest request) {
        return Single.create(new TourDetailLoader(this, request));
    }

    @Override
    public final void dispose() {
        // After this call, CompositeDisposable disposes any subscription added later as soon as it
        // is added.
        disposables.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return disposables.isDisposed();
    }

    /**
     * Returns data only for 200. 400 and 500 error bodies are parsed as ApiMeta into the error slot;
     * any other code and any exception are wrapped as an exception result.
     */
    private ApiResult<ConcertStageResponse> fetchGoodsInfo() {
        ConcertStageResponse responseData;
        // Every branch below assigns result, so this method never returns null.
        ApiResult<ConcertStageResponse> result = null;
        try {
            // execute() is a blocking call, so the whole request finishes before the status
            // switch.
            Response<String> response = api.getGoodsInfo().execute();
            String responseBody = response.body();
            switch (response.code()) {
                case HttpURLConnection.HTTP_OK:
                    // Only a 200 body is parsed into the response type and stored as data with a
                    // null error.
                    responseData = new Gson().fromJson(responseBody, ConcertStageResponse.class);
                    result = new ApiResult<>(response.code(), null, responseData);
                    break;
                case HttpURLConnection.HTTP_BAD_REQUEST:
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    // A 400 or 500 error body is parsed as ApiMeta. A read or parse failure falls
                    // into the catch block and becomes an exception result.
                    ApiMeta errorResponse = new Gson().fromJson(response.errorBody().string(), ApiMeta.class);
                    result = new ApiResult<>(response.code(), errorResponse, null);
                    break;
                default:
                    // Any other status, for example 404, is wrapped as an HttpException result
                    // with no data.
                    result = new ApiResult<>(new HttpException(response));
                    break;
            }

        } catch (Exception e) {
            // Exceptions are printed and wrapped, not thrown, so callers always get an ApiResult
            // to inspect.
            e.printStackTrace();
            result = new ApiResult<>(e);
        }
        return result;
    }

    final void saveGoodsInfo(ConcertStageResponse response, SingleEmitter<Boolean> emitter) {
        try {
            // These lists gather the ids received in this sync. Once all upserts are done, stored
            // rows missing from them are deleted.
            List<String> validVenues = new ArrayList<>();
            List<String> validSchedules = new ArrayList<>();
            List<String> validGoods = new ArrayList<>();
            List<String> validCategories = new ArrayList<>();
            List<String> validGoodsImages = new ArrayList<>();
            List<ConcertStageResponse.ConcertStage> stages = response.concertStages;

            // A null or empty stage list writes nothing and emits false.
            if (stages != null && stages.size() > 0) {
                // Only the first stage is stored. Any further stages in the response are ignored.
                ConcertStageResponse.ConcertStage record = stages.get(0);
                AppInformationRecord contentInfo = new AppInformationRecord(record);
                // Stages are matched by title, and the update below also selects its row by that
                // title.
                AppInformationRecord exising = this.database.concertStageQuery().whereTitle(contentInfo.title).first();

                if (exising != null) {
                    this.database.concertStageUpdate()
                            .titleEq(contentInfo.title)
                            .subtitle(contentInfo.subtitle)
                            .startTime(contentInfo.startTime)
                            .endTime(contentInfo.endTime)
                            .openTime(contentInfo.openTime)
                            .closeTime(contentInfo.closeTime)
                            .imageName(contentInfo.imageName)
                            .thumbnailName(contentInfo.thumbnailName)
                            .venueName(contentInfo.venueName)
                            .address(contentInfo.address)
                            .phoneNumber(contentInfo.phoneNumber)
                            .capacity(contentInfo.capacity)
                            .createdAt(contentInfo.createdAt)
                            .updatedAt(contentInfo.updatedAt)
                            .execute();

                } else {
                    // Unknown concert stage: clear the stored data before inserting it
                    database.runInTransaction(new RefreshTask(this));
                    this.database.goodsSalesVenueDelete().execute();
                    this.database.goodsSalesDateDelete().execute();
                    this.database.goodsDelete().execute();
                    database.runInTransaction(new ClearPagesTask(this));
                    this.database.runInTransaction(new ClearItemsTask(this));
                    // The new stage row is inserted only after the stored venue, date and goods
                    // data has been cleared.
                    new Inserter<>(this.database.database, ConcertStageTable.INSTANCE).execute(contentInfo);
                }

                List<ConcertStageResponse.SalesVenue> localizedVenues = record.salesVenues;

                for (ConcertStageResponse.SalesVenue localizedSpot : localizedVenues) {

                    localizedSpot.localName = record.concertStageId;
                    GoodsSalesVenue venue = new GoodsSalesVenue(localizedSpot);
                    // Every entity follows the same upsert: look it up by id, update its fields
                    // when found, insert it otherwise.
                    GoodsSalesVenue test = this.database.goodsSalesVenueQuery().whereId(venue.id).first();

                    if (test != null) {
                        GoodsSalesVenueUpdate update = new GoodsSalesVenueUpdate(this.database.database, GoodsSalesVenueTable.INSTANCE);

                        update.where(update.table.venueId, "=", venue.id)
                                .name(venue.name)
                                .concertStageId(venue.concertStageId)
                                .execute();
                    } else {
                        new Inserter<>(this.database.database, GoodsSalesVenueTable.INSTANCE).execute(venue);
                    }

                    validVenues.add(localizedSpot.salesVenueId);

                    for (ConcertStageResponse.SalesSchedule localizedSchedule : localizedSpot.salesSchedules) {
                        localizedSchedule.salesVenueId = localizedSpot.salesVenueId;
                        Station scheduleRecord = new Station(localizedSchedule);

                        Station existingSchedule = this.database.goodsSalesDateQuery().stationIdEq(scheduleRecord.id).first();

                        if (existingSchedule != null) {
                            GoodsSalesDateUpdate scheduleUpdate = new GoodsSalesDateUpdate(this.database.database, GoodsSalesDateTable.INSTANCE);

                            scheduleUpdate.where(scheduleUpdate.table.scheduleId, "=", scheduleRecord.id)
                                    .salesDate(scheduleRecord.salesDate)
                                    .openingTime(scheduleRecord.openingTime)
                                    .startCheckinTime(scheduleRecord.startCheckinTime)
                                    .endCheckinTime(scheduleRecord.endCheckinTime)
                                    .salesStartTime(scheduleRecord.salesStartTime)
                                    .salesEndTime(scheduleRecord.salesEndTime)
                                    .presalesFlag(scheduleRecord.presalesFlag)
                                    .venueId(scheduleRecord.venueId)
                                    .execute();

                        } else {
                            new Inserter<>(this.database.database, GoodsSalesDateTable.INSTANCE).execute(scheduleRecord);
                        }

                        validSchedules.add(localizedSchedule.salesScheduleId);
                    }

                    // Categories are stored before the goods loop, so that loop can check each
                    // goods item's category against validCategories.
                    for (ConcertStageResponse.GoodsCategory localizedCategory : localizedSpot.goodsCategories) {
                        localizedCategory.localImagePath = localizedSpot.salesVenueId;
                        GoodsCategoryEntity localiedGoodsCategory = new GoodsCategoryEntity(localizedCategory);
                        GoodsCategoryQueryBuilder categorySelect = this.database.goodsCategoryQuery();
                        GoodsCategoryEntity existingCategory = categorySelect.where(categorySelect.table.goodsCategoryId, "=", localiedGoodsCategory.goodsCategoryId).first();
                        if (existingCategory != null) {

                            this.database.goodsCategoryUpdate()
                                    .whereGoodsCategoryId(localiedGoodsCategory.goodsCategoryId).imageFileName(localiedGoodsCategory.imageFileName)
                                    .imageFileUpdateDate(localiedGoodsCategory.imageFileUpdateDate)
                                    .name(localiedGoodsCategory.name)
                                    .salesVenueId(localiedGoodsCategory.salesVenueId)
                                    .execute();

                        } else {
                            new Inserter<>(this.database.database, GoodsCategoryTable.INSTANCE).execute(localiedGoodsCategory);
                        }

                        validCategories.add(localizedCategory.goodsCategoryId);
                    }

                    for (ConcertStageResponse.GoodsMaster localizedGoods : localizedSpot.goodsMasters) {
                        // Goods with a category that was not received are skipped
                        if (!AppUtils.isNullOrEmpty(localizedGoods.goodsCategoryId)) {
                            // validCategories grows across venues, so a category received under
                            // this venue or an earlier one lets the goods item through. A null or
                            // empty category id is never checked.
                            if (!validCategories.contains(localizedGoods.goodsCategoryId)) {
                                continue;
                            }
                        }

                        localizedGoods.goodsCategoryName = localizedSpot.salesVenueId;

                        Area goodsRecord = new Area(localizedGoods);

                        Area existingGoods = this.database.goodsQuery().whereGoodsId(goodsRecord.goodsId).first();

                        if (existingGoods != null) {
                            this.database.goodsUpdate()
                                    .whereGoodsId(goodsRecord.goodsId)
                                    .name(goodsRecord.name).price(goodsRecord.price)
                                    .goodsCategoryId(goodsRecord.goodsCategoryId).description(goodsRecord.description)
                                    .sortOrderParent(goodsRecord.sortOrderParent)
                                    .sortOrderChild(goodsRecord.sortOrderChild)
                                    .purchaseLimit(goodsRecord.purchaseLimit).shortGoodsId(goodsRecord.shortGoodsId)
                                    .soldoutFlag(goodsRecord.soldoutFlag).smartArFlag(goodsRecord.smartArFlag)
                                    .salesVenueId(goodsRecord.salesVenueId)
                                    .execute();
                        } else {
                            new Inserter<>(this.database.database, GoodsDao.INSTANCE).execute(goodsRecord);
                        }

                        // Goods skipped by the category check are not recorded here, so
                        // removeStaleGoods deletes any stored row for them.
                        validGoods.add(localizedGoods.goodsId);

                        for (int i = 0; i < localizedGoods.goodsImages.size(); i++) {
                            ConcertStageResponse.ImageFile localizedImage = localizedGoods.goodsImages.get(i);

                            localizedImage.imageFilePath = localizedGoods.goodsId;
                            // Sort order is the position in the received list, so the third image
                            // of a goods item gets 2.
                            localizedImage.sortOrder = i;

                            GoodsImage imageRecord = new GoodsImage(localizedImage);

                            GoodsImageSelect imageSelect = this.database.goodsImageQuery().whereGoodsId(localizedImage.imageFilePath);
                            // An image is identified by its goods id together with its file name.
                            GoodsImage existingImage = imageSelect.where(imageSelect.table.imageFileName, "=", localizedImage.imageFileName).first();

                            if (existingImage != null) {

                                GoodsImageUpdate imageUpdate = this.database.goodsImageUpdate();
                                GoodsImageUpdate goodsImageUpdate = imageUpdate.where(imageUpdate.table.goodsId, "=", localizedImage.imageFilePath);
                                goodsImageUpdate.where(goodsImageUpdate.table.imageFileName, "=", localizedImage.imageFileName)
                                        .setImageFileUpdateDate(imageRecord.imageFileUpdateDate)
                                        .setSortOrder(localizedImage.sortOrder)
                                        .setZoomableFlag(imageRecord.zoomableFlag)
                                        .execute();
                            } else {
                                new Inserter<>(this.database.database, GoodsImageTable.INSTANCE).execute(imageRecord);
                            }

                            // The key has the same form that ItemKeyPredicate builds, for example
                            // goods id "G1" with "a.png" gives "G1a.png".
                            validGoodsImages.add(localizedGoods.goodsId + localizedImage.imageFileName);
                        }
                    }
                }

                // Deletions run only after every venue is processed, so an id survives if it
                // appears anywhere in the response.
                this.removeStaleVenues(validVenues);
                this.removeStaleGoods(validGoods);
                this.removeStaleImages(validGoodsImages);
                this.removeStaleCategories(validCategories);
                this.removeStaleSchedules(validSchedules);

                ProductRepository productRepository = new ProductRepository(this.database, this.api);

                // The product sync's disposable is kept in disposables so dispose() can cancel it.
                // Its outcome does not change the true emitted below.
                this.disposables.add(productRepository.syncAll().subscribe());

                emitter.onSuccess(true);
            } else {
                emitter.onSuccess(false);
            }
        } catch (Exception ex) {
            // Failures are forwarded only while the emitter is not disposed.
            if (!emitter.isDisposed()) {
                emitter.onError(ex);
            }
        }
    }

    // Deletes the stored rows whose ids are not in the given list
    private void removeStaleVenues(List<String> validVenues) {

        // All stored venues are loaded, each received id removes its matches from this list, and
        // whatever is left is deleted. For example, stored A, B and C with received A and C delete
        // only B. An empty received list deletes every stored venue.
        List<GoodsSalesVenue> goodsSalesVenueList = this.database.goodsSalesVenueQuery().list();


        for (String validVenue : validVenues) {
            // The stream runs over an array copy because the subscriber removes items from the
            // same list. fromArray emits synchronously, so each removal is finished before the
            // next id is checked.
            Observable.fromArray(goodsSalesVenueList.toArray(new GoodsSalesVenue[0])).filter(new VenueIdPredicate(validVenue))
                    .subscribe((Consumer<GoodsSalesVenue>) goodsSalesVenueList::remove);
        }


        // Each venue left in the list was absent from the response and is handed to
        // VenueRemovalConsumer.
        Observable.fromArray(goodsSalesVenueList.toArray(new GoodsSalesVenue[0])).subscribe(new VenueRemovalConsumer(this));
    }

    /**
     * Goods rows whose goods id is not in validGoods are deleted.
     */
    private void removeStaleGoods(List<String> validGoods) {

        // Same keep-then-delete scheme as removeStaleVenues, keyed on goods id.
        List<Area> goodsRecords = this.database.goodsQuery().list();

        for (String validGood : validGoods) {
            Observable.fromArray(goodsRecords.toArray(new Area[0])).filter(new GoodsIdPredicate(validGood)).subscribe((Consumer<Area>) goodsRecords::remove);
        }


        // GoodsRemovalConsumer deletes each remaining row by its goods id.
        Observable.fromArray(goodsRecords.toArray(new Area[0])).subscribe(new GoodsRemovalConsumer(this));
    }

    private void removeStaleImages(List<String> validImages) {

        // Images are matched on the compound key of goods id plus file name, so an image is kept
        // only if that exact pair was received.
        List<GoodsImage> imageRecords = this.database.goodsImageQuery().list();

        for (String validImage : validImages) {
            Observable.fromArray(imageRecords.toArray(new GoodsImage[0])).filter(new ItemKeyPredicate(validImage)).subscribe((Consumer<GoodsImage>) imageRecords::remove);
        }


        Observable.fromArray(imageRecords.toArray(new GoodsImage[0])).subscribe(new ImageRemovalConsumer(this));
    }

    private void removeStaleCategories(List<String> validCategories) {
        // Same scheme as the other removals, keyed on goodsCategoryId.
        List<GoodsCategoryEntity> categoryEntities = this.database.goodsCategoryQuery().list();

        for (String categoriesId : validCategories) {
            Observable.fromArray(categoryEntities.toArray(new GoodsCategoryEntity[0])).filter(new CategoryIdPredicate(categoriesId)).subscribe((Consumer<GoodsCategoryEntity>) categoryEntities::remove);
        }

        Observable.fromArray(categoryEntities.toArray(new GoodsCategoryEntity[0])).subscribe(new CategoryRemovalConsumer(this));
    }

    private void removeStaleSchedules(List<String> validSchedules) {
        // Same scheme again for sales schedule rows, using ScheduleIdPredicate.
        List<Station> scheduleRecords = this.database.goodsSalesDateQuery().list();

        for (String validSchedule : validSchedules) {
            Observable.fromArray(scheduleRecords.toArray(new Station[0])).filter(new ScheduleIdPredicate(validSchedule)).subscribe(
                    (Consumer<Station>) scheduleRecords::remove);
        }

        Observable.fromArray(scheduleRecords.toArray(new Station[0])).subscribe(new ScheduleRemovalConsumer(this));
    }

    static void deleteCacheFile(String filename) {
        // The path is the cache prefix and the file name joined by plain string concatenation,
        // with no separator added.
        FileUtils.delete(new File(DbConfig.cacheDirPrefix + filename));
    }

}
