package jp.pritedor.tour.data.repository.impl;

import a.a.d_2;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.domain.model.TourSummary;

/**
 * items must contain only QrCodeGoods, or toArray throws ArrayStoreException. The areas list is
 * passed to SpotCollector and then returned inside TourSummary together with the collected results.
 */
final class CollectResultsEmitter implements a.a.k {
    private final GoodsSyncRepository dataAccess;
    private final List items;

    CollectResultsEmitter(GoodsSyncRepository dataAccess, List items) {
        this.dataAccess = dataAccess;
        this.items = items;
    }

    @Override // a.a.k
    public final void a(a.a.i iVar) {
        GoodsSyncRepository dataAccess = this.dataAccess;
        List items = this.items;
        boolean[] flags = {false};
        ArrayList<Area> areas = new ArrayList<>();
        List results = (List) d_2.a((QrCodeGoods[]) items.toArray(new QrCodeGoods[0])).a(new SpotExistsPredicate(dataAccess)).a(new SpotCollector(dataAccess, areas, flags)).c().a();
        iVar.a(new TourSummary(results, areas, Boolean.valueOf(flags[0])));
    }
}
