package jp.pritedor.tour.data.repository.impl;

import a.a.i;
import a.a.k;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.GoodsSalesVenue;
import jp.pritedor.tour.data.dao.Station;
import jp.pritedor.tour.domain.model.TourListResult;

/**
 *  TourList Loader
 */
final class TourListLoader implements k {
    /**
     * The repository that owns this loader.
     */
    private final TourRepositoryImpl owner;
    /**
     * @param owner 呼び出し元のリポジトリ
     */
    TourListLoader(final TourRepositoryImpl owner) {
        this.owner = owner;
    }

    /**
     * アプリ情報と、それに紐づく各会場の一覧を通知する
     * @param emitter
     */
    @Override
    public final void a(final i emitter) {
        // If there is no app record, the result carries false and null lists. Consumers must not
        // read the lists when the flag is false.
        final AppInformationRecord app = owner.store.contentQuery().i();
        if (app != null) {
            final List<Station> qrStation = new ArrayList<>();
            // Venues are matched by the app title, and each venue's stations are appended in venue
            // order. An empty venue list yields an empty station list, not null.
            final List<GoodsSalesVenue> venueList = owner.store.cartQuery().concertStageIdEq(app.title).l();
            for (final GoodsSalesVenue v:venueList
            ) {
                qrStation.addAll(owner.store.qrCodeInfoQuery().salesVenueIdEq(v.id).l());
            }
            emitter.a(new TourListResult(true,app, qrStation));
        } else {
            // アプリ情報が存在しない
            emitter.a(new TourListResult(false,null,null));
        }
    }
}
