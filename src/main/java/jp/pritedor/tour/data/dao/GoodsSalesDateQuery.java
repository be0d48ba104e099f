package jp.pritedor.tour.data.dao;

import com.b.a.a.a.c_2;
import com.b.a.a.a.f;
import com.b.a.a.a.h;

/**
 * Query over GoodsSalesDate rows; m() returns the table given at construction.
 */
public final class GoodsSalesDateQuery extends c_2<Station, GoodsSalesDateQuery> {

    public final GoodsSalesDateTable table;

    public GoodsSalesDateQuery(f factory, GoodsSalesDateTable table) {
        super(factory);
        this.table = table;
    }

    @Override
    public final h m() {
        return table;
    }
}
