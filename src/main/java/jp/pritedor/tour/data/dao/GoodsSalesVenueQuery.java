package jp.pritedor.tour.data.dao;

import com.b.a.a.a.c_2;
import com.b.a.a.a.f;
import com.b.a.a.a.h;

/**
 * Query over GoodsSalesVenue rows; m() returns the table given at construction.
 */
public final class GoodsSalesVenueQuery extends c_2<GoodsSalesVenue, GoodsSalesVenueQuery> {


    public final GoodsSalesVenueTable table;

    public GoodsSalesVenueQuery(f factory, GoodsSalesVenueTable table) {
        super(factory);
        this.table = table;
    }

    @Override
    public final h m() {
        return table;
    }

}
