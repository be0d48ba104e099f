package jp.pritedor.tour.data.dao;

import com.b.a.a.a.f;
import com.b.a.a.a.h;
import com.b.a.a.a.i;

public final class GoodsCategoryQueryBuilder extends i<GoodsCategoryEntity, GoodsCategoryQueryBuilder> {

    public final GoodsCategoryTable table;

    public GoodsCategoryQueryBuilder(f dao, GoodsCategoryTable table) {
        super(dao);
        this.table = table;
    }

    /**
     * Copy constructor behind a() and clone(). The copy shares the table instance.
     */
    private GoodsCategoryQueryBuilder(GoodsCategoryQueryBuilder other) {
        super(other);
        this.table = other.table;
    }

    private GoodsCategoryQueryBuilder copy() {
        return new GoodsCategoryQueryBuilder(this);
    }

    @Override
    public final i a() {
        return copy();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override 
    public final h m() {
        return table;
    }

    /**
     * Specify `GoodsCategory`.`sales_venue_id` = [venueId].
     */
    public final GoodsCategoryQueryBuilder whereSalesVenueId(String venueId) {
        // sales_venue_id is not unique in the schema, so several categories can match one venue.
        return (GoodsCategoryQueryBuilder) a(table.salesVenueId, "=", venueId);
    }
}
