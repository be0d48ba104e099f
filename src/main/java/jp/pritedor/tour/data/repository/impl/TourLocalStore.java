package jp.pritedor.tour.data.repository.impl;

import a.a.h_2;

/**
 * Map data is served from local tables. tourId is matched against the sales venue id, and pageId
 * against the station id.
 */
public final class TourLocalStore implements jp.pritedor.tour.data.remote.MapRepository {
    /**
     * Package-private so the emitter classes here can query it.
     */
    jp.pritedor.tour.data.dao.AppDatabase database;
    protected a.a.b.a_2 disposables = new a.a.b.a_2();

    public TourLocalStore(jp.pritedor.tour.data.dao.AppDatabase database) {
        this.database = database;
    }

    @Override
    public final void dispose() {
        this.disposables.a();
    }

    @Override
    public final h_2<jp.pritedor.tour.domain.model.MapRoute> loadMapRoute() {
        return h_2.a(new LoadToursEmitter(this));
    }

    @Override
    public final h_2<jp.pritedor.tour.domain.model.PoiDetail> loadPoiDetail(String tourId, String pageId) {
        return h_2.a(new LoadTourEmitter(this, tourId, pageId));
    }
}
