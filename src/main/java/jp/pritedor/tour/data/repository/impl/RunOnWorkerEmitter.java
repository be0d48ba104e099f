/*
 * When subscribed, saves a concert stage response through GoodsSyncRepository and lets that save
 * signal the Boolean result.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class RunOnWorkerEmitter implements SingleOnSubscribe<Boolean> {
    private final GoodsSyncRepository dataAccess;
    private final jp.pritedor.tour.data.response.ConcertStageResponse request;

    RunOnWorkerEmitter(GoodsSyncRepository dataAccess, jp.pritedor.tour.data.response.ConcertStageResponse request) {
        this.dataAccess = dataAccess;
        this.request = request;
    }

    /**
     * saveGoodsInfo runs inside one database transaction and receives emitter, so it reports its
     * own outcome.
     */
    @Override
    public final void subscribe(SingleEmitter<Boolean> emitter) {
        // Nothing here emits. If saveGoodsInfo returns without calling the emitter, the Single
        // never completes.
        this.dataAccess.database.runInTransaction(() -> dataAccess.saveGoodsInfo(request, emitter));
    }
}
