/*
 * A delete builder typed to GoodsSalesVenue rows. VenueRemovalConsumer gets one from AppDatabase,
 * filters on table.venueId against the venue's id and executes it, so the public table field is
 * how callers reach that column.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

/**
 * Delete over GoodsSalesVenue rows; getSchema() returns the table given at construction.
 */
public final class GoodsSalesVenueDelete extends Deleter<GoodsSalesVenue, GoodsSalesVenueDelete> {


    public final GoodsSalesVenueTable table;

    public GoodsSalesVenueDelete(OrmaConnection factory, GoodsSalesVenueTable table) {
        super(factory);
        this.table = table;
    }

    @Override
    public final Schema getSchema() {
        return table;
    }

}
