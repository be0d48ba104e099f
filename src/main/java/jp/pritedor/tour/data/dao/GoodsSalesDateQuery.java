package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

/**
 * Query over GoodsSalesDate rows; getSchema() returns the table given at construction.
 */
public final class GoodsSalesDateQuery extends Deleter<Station, GoodsSalesDateQuery> {

    public final GoodsSalesDateTable table;

    public GoodsSalesDateQuery(OrmaConnection factory, GoodsSalesDateTable table) {
        super(factory);
        this.table = table;
    }

    @Override
    public final Schema getSchema() {
        return table;
    }
}
