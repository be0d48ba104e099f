/*
 * A delete builder typed to Station rows and bound to a GoodsSalesDateTable.
 * ScheduleRemovalConsumer gets one from AppDatabase, filters on table.scheduleId and then calls
 * execute(). The public table field is how callers reach those columns.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

/**
 * Delete over GoodsSalesDate rows; getSchema() returns the table given at construction.
 */
public final class GoodsSalesDateDelete extends Deleter<Station, GoodsSalesDateDelete> {

    public final GoodsSalesDateTable table;

    public GoodsSalesDateDelete(OrmaConnection factory, GoodsSalesDateTable table) {
        super(factory);
        this.table = table;
    }

    @Override
    public final Schema getSchema() {
        return table;
    }
}
