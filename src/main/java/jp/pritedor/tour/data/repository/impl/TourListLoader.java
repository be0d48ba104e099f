/*
 * Builds a tour list from the owner repository's AppDatabase. It reads one AppInformationRecord,
 * finds the sales venues whose concert stage id equals that record's title, then collects the
 * sales-date Station rows for each of those venues. If no app record exists, it emits success
 * false with null data.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.GoodsSalesVenue;
import jp.pritedor.tour.data.dao.Station;
import jp.pritedor.tour.domain.model.TourListResult;

/**
 *  TourList Loader
 */
final class TourListLoader implements SingleOnSubscribe {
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
    public final void subscribe(final SingleEmitter emitter) {
        final AppInformationRecord app = owner.store.concertStageQuery().valueOrNull();
        if (app != null) {
            final List<Station> qrStation = new ArrayList<>();
            // If no venues match, the loop adds nothing, and an empty station list is emitted with
            // success true.
            final List<GoodsSalesVenue> venueList = owner.store.goodsSalesVenueQuery().concertStageIdEq(app.title).toList();
            for (final GoodsSalesVenue v:venueList
            ) {
                // Stations are kept in venue order. For example, venues A then B give all of A's
                // stations followed by B's.
                qrStation.addAll(owner.store.goodsSalesDateQuery().salesVenueIdEq(v.id).toList());
            }
            // Query exceptions are not caught here. Single.create routes anything thrown in
            // subscribe to onError.
            emitter.onSuccess(new TourListResult(true,app, qrStation));
        } else {
            // アプリ情報が存在しない
            emitter.onSuccess(new TourListResult(false,null,null));
        }
    }
}
