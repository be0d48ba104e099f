/*
 * Builds Orma selections over the GoodsSalesDate table with equality conditions on the venue id or
 * on the schedule key. Each condition method passes a column from the held table to the inherited
 * where and returns the selector, so conditions can be chained.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

/**
 * clone() returns a new instance built from this one that shares its table.
 */
public final class GoodsSalesDateWhere extends Selector<Station, GoodsSalesDateWhere> {

    /**
     * Shared by copies made through clone, and returned by getSchema.
     */
    final GoodsSalesDateTable table;

    public GoodsSalesDateWhere(OrmaConnection factory, GoodsSalesDateTable table) {
        super(factory);
        this.table = table;
    }

    /**
     * Copy constructor used by clone; the superclass copies its own state from where, and the
     * table reference is shared, not copied.
     */
    private GoodsSalesDateWhere(GoodsSalesDateWhere where) {
        super(where);
        this.table = where.table;
    }

    private GoodsSalesDateWhere copy() {
        return new GoodsSalesDateWhere(this);
    }

    @Override
    public final Selector clone() {
        return copy();
    }

    public final GoodsSalesDateWhere salesVenueIdEq(String venueId) {
        // Both conditions compare with "=".
        return where(table.venueId, "=", venueId);
    }

    /**
     * Filters on the sales_schedule_id primary key, so at most one row has a given key.
     */
    public final GoodsSalesDateWhere stationIdEq(String scheduleId) {
        return where(table.scheduleId, "=", scheduleId);
    }

    @Override
    public final Schema getSchema() {
        return table;
    }

}
