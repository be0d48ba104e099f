package jp.pritedor.tour.data.dao;

import com.b.a.a.a.f;
import com.b.a.a.a.h;
import com.b.a.a.a.i;

/**
 * a() and clone() both return a new instance built from this one that shares its table.
 */
public final class GoodsSalesVenueWhere extends i<GoodsSalesVenue, GoodsSalesVenueWhere> {

    final GoodsSalesVenueTable table;

    public GoodsSalesVenueWhere(f factory, GoodsSalesVenueTable table) {
        super(factory);
        this.table = table;
    }

    private GoodsSalesVenueWhere(GoodsSalesVenueWhere where) {
        super(where);
        this.table = where.table;
    }

    private GoodsSalesVenueWhere copy() {
        return new GoodsSalesVenueWhere(this);
    }

    @Override
    public final i a() {
        return copy();
    }

    public final GoodsSalesVenueWhere concertStageIdEq(String concertStageId) {
        // Both conditions compare with "=" and cast the result back to this type.
        return (GoodsSalesVenueWhere) a(table.concertStageId, "=", concertStageId);
    }

    public final GoodsSalesVenueWhere whereId(String venueId) {
        return (GoodsSalesVenueWhere) a(table.venueId, "=", venueId);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public final h m() {
        return table;
    }

}
