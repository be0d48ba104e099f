/*
 * Rewrites a record's goods rows from a BookRequest, updates or inserts the record itself, sends a
 * usage log and emits a BookResult. Every goods row for the record id is deleted first. Only goods
 * with a positive count are then inserted again, through SaveVisitAction.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.Observable;
import io.reactivex.SingleEmitter;

import jp.pritedor.tour.data.dao.HistoryRecord;
import jp.pritedor.tour.data.dao.QRCodeTable;
import jp.pritedor.tour.data.dao.QRCodeUpdate;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.data.dao.QrCodeGoodsDelete;
import jp.pritedor.tour.data.dao.QrCodeInfo;
import jp.pritedor.tour.definition.AppConstants;
import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.BookRequest;
import jp.pritedor.tour.domain.model.BookResult;

final class UploadAction implements Runnable {
    private final ProductRepository repository;
    private final BookRequest request;
    private final SingleEmitter emitter;

    UploadAction(ProductRepository repository, BookRequest request, SingleEmitter emitter) {
        this.repository = repository;
        this.request = request;
        this.emitter = emitter;
    }

    @Override
    public final void run() {

        QrCodeGoodsDelete query = repository.database.qrCodeGoodsDelete();
        long qrCodeId = request.qrCodeInfo.id;
        // One statement deletes every goods row of the record by qrCodeId, unlike the per-row
        // DeleteAction.
        query.where(query.dao.qrCodeId, "=", qrCodeId)
                .execute();

        Observable<QrCodeGoods> goods = Observable.fromIterable(request.goods);
        goods.filter(HasPhotoFilter.INSTANCE)
                .subscribe(new SaveVisitAction(repository));

        // An existing record only has its image name replaced with the request title, and its
        // other stored fields stay as they are; a missing record is inserted whole.
        QrCodeInfo qrCode = repository.database.qrCodeQuery().byId(request.qrCodeInfo.id).valueOrNull();
        if (qrCode != null) {
            QRCodeUpdate update = new QRCodeUpdate(repository.database.database, QRCodeTable.INSTANCE);
            long id = request.qrCodeInfo.id;
            update.where(update.table.id, "=", id)
                    .setImageName(request.qrCodeInfo.title)
                    .execute();
        } else {
            repository.database.insert(request.qrCodeInfo);
        }

        // value() requires a user row; its checkInSaleScheduleId goes into the log call.
        HistoryRecord history = repository.database.userQuery().value();

        BookResult result = new BookResult();
        result.resultCode = ResultCode.Success;
        result.qrCodeInfo = request.qrCodeInfo;

        // Log failures are swallowed, so the result reports success once the database work has
        // finished.
        try {
            repository.api.log(AppConstants.baseLogUrl,
                    request.qrCodeInfo.description,
                    request.qrCodeInfo.name,
                    history.checkInSaleScheduleId,
                    repository.buildLogParams(request.goods)
            ).execute();
        } catch (Exception ignored) {

        }
        emitter.onSuccess(result);
    }
}
