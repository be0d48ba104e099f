/*
 * Replaces a scanned record and its goods rows with those in a ContentRequest, then sends a usage
 * log and emits a ContentResult. It runs as the body of SaveRecordAction's transaction. Old goods
 * for the record id are deleted, the new goods are inserted, any record with the same spot id is
 * deleted, and the record is inserted again.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.Observable;
import io.reactivex.SingleEmitter;

import java.util.List;

import jp.pritedor.tour.data.dao.HistoryRecord;
import jp.pritedor.tour.data.dao.QRCodeFilter;
import jp.pritedor.tour.data.dao.QRCodeDelete;
import jp.pritedor.tour.data.dao.QRCodeTable;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.data.dao.QrCodeInfo;
import jp.pritedor.tour.definition.AppConstants;
import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.ContentRequest;
import jp.pritedor.tour.domain.model.ContentResult;

final class SaveRecordWithPhotoAction implements Runnable {
    private final ProductRepository repository;
    private final ContentRequest request;
    private final SingleEmitter emitter;

    SaveRecordWithPhotoAction(ProductRepository repository, ContentRequest request, SingleEmitter emitter) {
        this.repository = repository;
        this.request = request;
        this.emitter = emitter;
    }

    @Override
    public final void run() {

        QrCodeInfo qrCode = request.qrCodeInfo;
        List<QrCodeGoods> items = request.goods;

        // Old goods are fetched first and each is deleted by id, so items replaces the stored rows
        // rather than adding to them.
        Observable<QrCodeGoods> deleteList = Observable.fromArray(repository.database.qrCodeGoodsQuery().byQrCodeId(qrCode.id).toList().toArray(new QrCodeGoods[0]));
        deleteList.subscribe(new DeleteAction(repository));

        HistoryRecord language = repository.database.userQuery().value();

        repository.database.qrCodeGoodsInsert().insertAll(items);
        // The image name comes from the description; e.g. S12 gives S12_1.png, the file
        // fetchDetail later loads.
        qrCode.title = qrCode.description + "_1.png";

        QRCodeFilter select = repository.database.qrCodeQuery();
        String spotId = qrCode.description;
        // Deleting every record with this spot id before the insert leaves exactly one record for
        // it.
        if (select.where(select.table.spotId, "=", spotId).valueOrNull() != null) {
            QRCodeDelete filter = new QRCodeDelete(repository.database.database, QRCodeTable.INSTANCE);
            filter.where(filter.table.spotId, "=", qrCode.description)
                    .execute();
        }
        repository.database.insert(qrCode);

        ContentResult response = new ContentResult();
        response.qrCodeInfo = qrCode;
        response.resultCode = ResultCode.Success;

        // A failed log call is ignored, so success is emitted whenever the database work is done;
        // the user row read through value() must exist.
        try {
            repository.api.log(AppConstants.baseLogUrl,
                    qrCode.description,
                    qrCode.name,
                    language.checkInSaleScheduleId,
                    repository.buildLogParams(items)
            ).execute();
        } catch (Exception ignored) {

        }
        emitter.onSuccess(response);
    }
}
