/*
 * Finds stored QR code goods whose goods details are missing locally, collects ids from them
 * through AddIdToListAction, and calls uploadRecord once for each id that AppUtils.distinct
 * returns before emitting Success.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.Observable;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.definition.Definitions.ResultCode;

final class SyncSubscriber implements SingleOnSubscribe<ResultCode> {

    private final ProductRepository manager;

    SyncSubscriber(ProductRepository manager) {
        this.manager = manager;
    }

    @Override
    public final void subscribe(SingleEmitter<ResultCode> emitter) {
        List<Long> useList = new ArrayList<>();
        Observable.fromArray(manager
                .database
                .qrCodeGoodsQuery()
                .toList()
                .toArray(new QrCodeGoods[0])
        ).filter(new MissingDetailPredicate(manager))
                .subscribe(new AddIdToListAction(manager, useList));
        // Neither Observable has a scheduler, so the first one finishes filling useList before
        // AppUtils.distinct reads it.
        Observable.fromArray(AppUtils.distinct(useList).toArray(new Long[0]))
                .subscribe(id -> {
                    manager.uploadRecord(id);
                });

        emitter.onSuccess(ResultCode.Success);
    }

} // end class
