package jp.pritedor.tour.data.repository.impl;

import a.a.d_2;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * Uploads every record whose goods have no local detail row, then always emits Success.
 */
final class SyncSubscriber implements a.a.k<ResultCode> {

    private final ProductRepository manager;

    SyncSubscriber(ProductRepository manager) {
        this.manager = manager;
    }

    @Override
    public final void a(a.a.i<ResultCode> emitter) {
        ProductRepository manager = this.manager;
        List<Long> useList = new ArrayList<>();
        // useList is filled by this chain and read by the next, so it must be complete before the
        // distinct copy is taken.
        d_2.a(manager
                .database
                .receiptQuery()
                .l()
                .toArray(new QrCodeGoods[0])
        ).a(new MissingDetailPredicate(manager))
                .a(new AddIdToListAction(manager, useList));
        // distinct keeps one upload per id when several goods share it.
        d_2.a(AppUtils.distinct(useList).toArray(new Long[0]))
                .a(id -> {
                    manager.uploadRecord(id);
                });

        // The outcome of uploadRecord is not checked; Success is emitted regardless.
        emitter.a(ResultCode.Success);
    }

} // end class
