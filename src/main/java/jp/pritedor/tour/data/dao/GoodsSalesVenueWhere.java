/*
 * Builds Orma selections over GoodsSalesVenue with equality conditions on the stage id or on the
 * venue key. Each method passes a column from the held table to the inherited where and returns
 * the selector, so conditions can be chained.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

/**
 * clone() returns a new instance built from this one that shares its table.
 */
public final class GoodsSalesVenueWhere extends Selector<GoodsSalesVenue, GoodsSalesVenueWhere> {

    /**
     * Shared by copies made through clone, and returned by getSchema.
     */
    final GoodsSalesVenueTable table;

    public GoodsSalesVenueWhere(OrmaConnection factory, GoodsSalesVenueTable table) {
        super(factory);
        this.table = table;
    }

    /**
     * Copy constructor used by clone; the base class copies its own state, and the table reference
     * is shared.
     */
    private GoodsSalesVenueWhere(GoodsSalesVenueWhere where) {
        super(where);
        this.table = where.table;
    }

    private GoodsSalesVenueWhere copy() {
        return new GoodsSalesVenueWhere(this);
    }

    @Override
    public final Selector clone() {
        return copy();
    }

    public final GoodsSalesVenueWhere concertStageIdEq(String concertStageId) {
        // Both conditions compare with "=".
        return where(table.concertStageId, "=", concertStageId);
    }

    /**
     * Filters on the sales_venue_id primary key, so at most one row has a given id.
     */
    public final GoodsSalesVenueWhere whereId(String venueId) {
        return where(table.venueId, "=", venueId);
    }

    @Override
    public final Schema getSchema() {
        return table;
    }

}
