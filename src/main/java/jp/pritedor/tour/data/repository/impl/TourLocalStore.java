/*
 * Hands out map Singles backed by local tables: loadMapRoute gives every venue with its stations,
 * and loadPoiDetail gives one venue with one station. Both are lazy and query again on each
 * subscription.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Map data is served from local tables. salesVenueId is matched against the sales venue id, and
 * salesScheduleId against the station id.
 */
public final class TourLocalStore implements jp.pritedor.tour.data.remote.MapRepository {
    /**
     * LoadToursEmitter and LoadTourEmitter read this field directly.
     */
    jp.pritedor.tour.data.dao.AppDatabase database;
    protected CompositeDisposable disposables = new CompositeDisposable();

    public TourLocalStore(jp.pritedor.tour.data.dao.AppDatabase database) {
        this.database = database;
    }

    @Override
    public final void dispose() {
        this.disposables.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.disposables.isDisposed();
    }

    @Override
    public final Single<jp.pritedor.tour.domain.model.MapRoute> loadMapRoute() {
        return Single.create(new LoadToursEmitter(this));
    }

    @Override
    public final Single<jp.pritedor.tour.domain.model.PoiDetail> loadPoiDetail(String salesVenueId, String salesScheduleId) {
        return Single.create(new LoadTourEmitter(this, salesVenueId, salesScheduleId));
    }
}
