package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.dao.GoodsSalesVenue;
import jp.pritedor.tour.data.dao.GoodsSalesVenueDelete;

/**
 * Deletes a venue row by venueId.
 */
final class GoodsRemovalConsumer implements Consumer<GoodsSalesVenue> {
    private final GoodsSyncRepository owner;

    GoodsRemovalConsumer(GoodsSyncRepository owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(GoodsSalesVenue goodsSalesVenue) {
        GoodsSyncRepository repository = this.owner;
        AppDatabase appDatabase = repository.database;
        // Despite its name, cartUpdate is used here for a where-filtered delete.
        GoodsSalesVenueDelete destroyQuery = appDatabase.cartUpdate();
        destroyQuery.where(destroyQuery.table.venueId, "=", goodsSalesVenue.id).execute();
    }
}
