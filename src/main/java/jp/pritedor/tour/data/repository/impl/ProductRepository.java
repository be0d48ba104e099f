/*
 * Stores scanned QR code records and their goods rows locally, sends usage logs for them and
 * builds a detail view with a bitmap loaded from app storage. Each public method returns a Single
 * that wraps a helper class from this package. Those helpers read database, api and disposables
 * directly and call back into fetchDetail and buildLogParams. loadBookInfo runs syncAll first and
 * only then fetchDetail, through FetchDetailAction. Subscriptions started inside these flows are
 * kept in disposables.
 */
package jp.pritedor.tour.data.repository.impl;

import com.google.zxing.common.BitMatrix;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.GoodsCategoryEntity;
import jp.pritedor.tour.data.dao.HistoryRecord;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.data.dao.QrCodeInfo;
import jp.pritedor.tour.data.remote.ContentRepository;
import jp.pritedor.tour.definition.ApiInterface;
import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.BookInfo;
import jp.pritedor.tour.domain.model.BookRequest;
import jp.pritedor.tour.domain.model.BookResult;
import jp.pritedor.tour.domain.model.BookSearchResult;
import jp.pritedor.tour.domain.model.ContentRequest;
import jp.pritedor.tour.domain.model.ContentResult;
import jp.pritedor.tour.domain.model.ContentUpdate;

public final class ProductRepository implements ContentRepository {

    @Override
    public final void dispose() {
        this.disposables.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.disposables.isDisposed();
    }

    /**
     * Read and written directly by the helper classes in this package, such as
     * SaveRecordWithPhotoAction and UploadAction.
     */
    AppDatabase database;
    ApiInterface api;
    protected CompositeDisposable disposables;

    public ProductRepository(AppDatabase database, ApiInterface api) {
        this.disposables = new CompositeDisposable();
        this.database = database;
        this.api = api;
    }

    /**
     * Converts the matrix to row-major ARGB pixels at index y*width+x, with set cells opaque black
     * and the rest opaque white; e.g. in a 3-wide matrix cell (1,2) lands at index 7.
     */
    static int[] toPixels(BitMatrix bitMatrix) {
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return pixels;
    }

    static Bitmap loadBitmap(String filename) {
        Bitmap result = null;
        // Reads from the app's private file storage; a missing file, a read error or data that
        // decodeStream cannot decode all give null.
        try (InputStream stream = GoodsApplication.getInstance().openFileInput(filename)) {
            result = BitmapFactory.decodeStream(stream);
        } catch (IOException ignored) {

        }
        return result;
    }

    /**
     * 同期処理の後、QRコード情報の詳細を取得する。
     *
     * @param qrCodeId QRコード情報のID
     * @return 詳細の取得処理
     */
    @Override
    public final Single<BookInfo> loadBookInfo(final long qrCodeId) {
        return Single.create(new SingleOnSubscribe<BookInfo>() {
            @Override
            public final void subscribe(SingleEmitter<BookInfo> callback) {
                // Details are read only after syncAll succeeds. A sync error goes to ThrowAction,
                // which throws a new exception instead of passing the error to callback.
                try {
                    disposables.add(syncAll().subscribe(
                            new FetchDetailAction(ProductRepository.this, qrCodeId, callback),
                            ThrowAction.INSTANCE
                    ));
                } catch (Exception t) {
                    // Only exceptions thrown while subscribing end up here, and they are reported
                    // only if the subscriber is still attached.
                    if (!callback.isDisposed()) {
                        callback.onError(t);
                    }
                }
            }
        });
    }

    @Override
    public final Single<BookSearchResult> searchBook(final String salesVenueId) {
        return Single.create(new RecordListSubscriber(this, salesVenueId));
    }

    @Override
    public final Single<BookResult> saveBook(final BookRequest source) {
        return Single.create(new DataSourceSubscriber(this, source));
    }

    @Override
    public final Single<ContentResult> saveBookItem(final ContentRequest source) {
        return Single.create(new SaveRecordAction(this, source));
    }

    /**
     * ログ送信用文字列を組み立てる。
     * "GOODS,1,コード" の後に、個数が1以上のグッズの並び順に従ったコードをカンマ区切りで続ける。
     *
     * @param goods QRコードのグッズ
     * @return ログ送信用文字列
     */
    final String buildLogParams(List<QrCodeGoods> goods) {
        StringBuilder stringBuilder;
        // value() requires a user row to exist; its id becomes the third field.
        HistoryRecord historyRecord = database.userQuery().value();
        String userId = historyRecord.id;
        stringBuilder = new StringBuilder("GOODS,1," + userId);
        List<Area> areas = database.goodsQuery().toList();
        // Each goodsId maps to its position after the itemComparator sort and to its Area; if a
        // goodsId repeats, the last index and Area win.
        Collections.sort(areas, AppUtils.itemComparator);
        Map orders = new HashMap<>();
        Map codes = new HashMap<>();
        for (int i = 0; i < areas.size(); i++) {
            Area area = areas.get(i);
            codes.put(area.goodsId, area);
            orders.put(area.goodsId, i);
        }
        // Goods with a positive count are ordered by the area positions and turned into code
        // strings through the area map. blockingGet returns at once because fromArray emits
        // synchronously.
        List<String> goodsCodes = Observable.fromArray(goods.toArray(new QrCodeGoods[0]))
                .filter(PositiveCountPredicate.INSTANCE)
                .sorted(new ValueComparator(orders))
                .map(new PairKeyMapper(codes))
                .toList()
                .blockingGet();
        StringBuilder builder = new StringBuilder();
        for (String code : goodsCodes) {
            builder.append(code).append(",");
        }
        // Drops the trailing comma; e.g. codes A and B with user u give "GOODS,1,u,A,B", and no
        // codes give just "GOODS,1,u".
        String result = builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
        if (!result.isEmpty()) {
            stringBuilder.append(",").append(result);
        }
        return stringBuilder.toString();
    }

    /**
     * 保存済みのグッズでQRコード情報の更新処理を実行する。
     */
    final void uploadRecord(Long qrCodeId) throws Exception {
        // Re-sends the record with its current goods through refreshBook. value() requires the
        // record to exist, and the outcome is only kept in disposables.
        QrCodeInfo qrCode = database.qrCodeQuery().byId(qrCodeId).value();
        List<QrCodeGoods> saved = database.qrCodeGoodsQuery().byQrCodeId(qrCodeId).toList();
        disposables.add(refreshBook(new BookRequest(qrCode, saved)).subscribe());
    }

    public final Single<ResultCode> syncAll() {
        return Single.create(new SyncSubscriber(this));
    }

    @Override
    public final Single<ContentUpdate> refreshBook(final BookRequest request) {
        return Single.create(new QrCodeSubscriber(this, request));
    }

    final void fetchDetail(long id, SingleEmitter emitter) throws Exception {
        // The record's name serves as the sales venue id and its description as the stage title;
        // value() requires both the record and the stage row to exist.
        QrCodeInfo qrCode = database.qrCodeQuery().byId(id).value();
        List<GoodsCategoryEntity> goodsCategories = database.goodsCategoryQuery().whereSalesVenueId(qrCode.name).toList();
        AppInformationRecord appInformation = database.concertStageQuery().whereTitle(qrCode.description).value();
        List<QrCodeGoods> saved = database.qrCodeGoodsQuery().byQrCodeId(qrCode.id).toList();
        List<Area> areas = new ArrayList<>();
        // A one-element array lets CollectSettingAction set the flag from inside its consumer.
        Boolean[] modified = new Boolean[]{false};
        Observable<QrCodeGoods> localSource = Observable.fromArray(saved.toArray(new QrCodeGoods[0]));
        // This subscription runs synchronously, so areas and modified are complete before the next
        // line runs.
        localSource.subscribe(new CollectSettingAction(ProductRepository.this, modified, areas));
        // The image file name is held in title, which SaveRecordWithPhotoAction sets to the
        // description plus _1.png.
        Bitmap image = loadBitmap(qrCode.title);
        BookInfo result = new BookInfo();
        result.resultCode = ResultCode.Success;
        result.goods = saved;
        result.areas = areas;
        result.qrCodeInfo = qrCode;
        result.bitmap = image;
        result.informationRecord = appInformation;
        result.categories = goodsCategories;
        result.modified = modified[0];
        // When a row was removed, result is not emitted here. UserListConsumer receives result,
        // the re-read rows and emitter, and refresh errors go to emitter.onError.
        if (modified[0]) {
            // Goods are read again because CollectSettingAction ran qrCodeGoodsDelete on rows whose
            // area was deleted. The refresh must use the rows as they are after that.
            List<QrCodeGoods> receipts = database.qrCodeGoodsQuery().byQrCodeId(qrCode.id).toList();
            disposables.add(refreshBook(new BookRequest(qrCode, receipts))
                    .subscribe(new UserListConsumer(ProductRepository.this, qrCode, result, receipts, emitter), emitter::onError));
        } else {
            emitter.onSuccess(result);
        }
    }
}
