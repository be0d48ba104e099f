/*
 * Gives each GoodsSalesVenue passed in its own delete. Each call takes a builder from the owner's
 * database and runs it, with no file cleanup. An exception from execute() propagates out of accept
 * to whatever invoked the consumer.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.dao.GoodsSalesVenue;
import jp.pritedor.tour.data.dao.GoodsSalesVenueDelete;

/**
 * Deletes a venue row by venueId.
 */
final class VenueRemovalConsumer implements Consumer<GoodsSalesVenue> {
    private final GoodsSyncRepository owner;

    VenueRemovalConsumer(GoodsSyncRepository owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(GoodsSalesVenue goodsSalesVenue) {
        AppDatabase appDatabase = owner.database;
        // A where-filtered delete: only the row with this venue id goes.
        GoodsSalesVenueDelete destroyQuery = appDatabase.goodsSalesVenueDelete();
        destroyQuery.where(destroyQuery.table.venueId, "=", goodsSalesVenue.id).execute();
    }
}
