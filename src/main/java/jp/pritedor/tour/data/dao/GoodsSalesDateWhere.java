package jp.pritedor.tour.data.dao;

import com.b.a.a.a.f;
import com.b.a.a.a.h;
import com.b.a.a.a.i;

/**
 * a() and clone() both return a new instance built from this one that shares its table.
 */
public final class GoodsSalesDateWhere extends i<Station, GoodsSalesDateWhere> {

    final GoodsSalesDateTable table;

    public GoodsSalesDateWhere(f factory, GoodsSalesDateTable table) {
        super(factory);
        this.table = table;
    }

    private GoodsSalesDateWhere(GoodsSalesDateWhere where) {
        super(where);
        this.table = where.table;
    }

    private GoodsSalesDateWhere copy() {
        return new GoodsSalesDateWhere(this);
    }

    @Override
    public final i a() {
        return copy();
    }

    public final GoodsSalesDateWhere salesVenueIdEq(String venueId) {
        // Both conditions compare with "=" and cast the result back to this type.
        return (GoodsSalesDateWhere) a(table.venueId, "=", venueId);
    }

    public final GoodsSalesDateWhere stationIdEq(String scheduleId) {
        return (GoodsSalesDateWhere) a(table.scheduleId, "=", scheduleId);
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
