package jp.pritedor.tour.data.repository.impl;

import io.reactivex.Observable;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.domain.model.TourSummary;

/**
 * items must contain only QrCodeGoods, or toArray throws ArrayStoreException. The areas list is
 * passed to SpotCollector and then returned inside TourSummary together with the collected results.
 */
final class CollectResultsEmitter implements SingleOnSubscribe {
    private final GoodsSyncRepository dataAccess;
    private final List items;

    CollectResultsEmitter(GoodsSyncRepository dataAccess, List items) {
        this.dataAccess = dataAccess;
        this.items = items;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        boolean[] flags = {false};
        ArrayList<Area> areas = new ArrayList<>();
        List results = Observable.fromArray((QrCodeGoods[]) items.toArray(new QrCodeGoods[0])).filter(new SpotExistsPredicate(dataAccess)).map(new SpotCollector(dataAccess, areas, flags)).toList().blockingGet();
        emitter.onSuccess(new TourSummary(results, areas, Boolean.valueOf(flags[0])));
    }
}
