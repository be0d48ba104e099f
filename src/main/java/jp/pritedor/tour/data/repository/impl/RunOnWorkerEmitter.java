package jp.pritedor.tour.data.repository.impl;

final class RunOnWorkerEmitter implements a.a.k<Boolean> {
    private final GoodsSyncRepository dataAccess;
    private final jp.pritedor.tour.data.response.ConcertStageResponse request;

    RunOnWorkerEmitter(GoodsSyncRepository dataAccess, jp.pritedor.tour.data.response.ConcertStageResponse request) {
        this.dataAccess = dataAccess;
        this.request = request;
    }

    /**
     * saveGoodsInfo runs inside one database transaction and receives iVar, so it reports its own
     * outcome.
     */
    @Override // a.a.k
    public final void a(a.a.i<Boolean> iVar) {
        this.dataAccess.database.runInTransaction(() -> dataAccess.saveGoodsInfo(request, iVar));
    }
}
