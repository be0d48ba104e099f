/*
 * Orma selector over GoodsCategory that returns GoodsCategoryEntity objects, with one filter
 * helper for the sales venue. clone() builds a new selector from this one, sharing the same table.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

public final class GoodsCategoryQueryBuilder extends Selector<GoodsCategoryEntity, GoodsCategoryQueryBuilder> {

    /**
     * Supplies getSchema() and the salesVenueId column used by whereSalesVenueId.
     */
    public final GoodsCategoryTable table;

    public GoodsCategoryQueryBuilder(OrmaConnection dao, GoodsCategoryTable table) {
        super(dao);
        this.table = table;
    }

    /**
     * Copy constructor behind clone(). The copy shares the table instance.
     */
    private GoodsCategoryQueryBuilder(GoodsCategoryQueryBuilder other) {
        super(other);
        this.table = other.table;
    }

    private GoodsCategoryQueryBuilder copy() {
        return new GoodsCategoryQueryBuilder(this);
    }

    @Override
    public final Selector clone() {
        return copy();
    }

    @Override 
    public final Schema getSchema() {
        return table;
    }

    /**
     * Specify `GoodsCategory`.`sales_venue_id` = [venueId].
     */
    public final GoodsCategoryQueryBuilder whereSalesVenueId(String venueId) {
        // sales_venue_id has its own index, created by
        // GoodsCategoryTable.getCreateIndexStatements, which this equality filter can use.
        return where(table.salesVenueId, "=", venueId);
    }
}
