/*
 * Builds an Orma UPDATE for the GoodsSalesDate table by storing column values in the inherited
 * contents. Each setter stores one backquoted column name and returns this, so calls can be
 * chained. Only the columns set before the update runs are written, and no setter exists for the
 * sales_schedule_id key.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

public final class GoodsSalesDateUpdate extends Updater<Station, GoodsSalesDateUpdate> {

    /**
     * The table definition that getSchema hands to the Updater base class.
     */
    public final GoodsSalesDateTable table;

    public GoodsSalesDateUpdate(OrmaConnection factory, GoodsSalesDateTable table) {
        super(factory);
        this.table = table;
    }

    @Override
    public final Schema getSchema() {
        return table;
    }

    public final GoodsSalesDateUpdate salesDate(long value) {
        contents.put("`sales_date`", value);
        return this;
    }

    /**
     * A null value is stored as SQL NULL with putNull, which matches the nullable opening_time
     * column.
     */
    public final GoodsSalesDateUpdate openingTime(Long value) {
        if (value == null) {
            contents.putNull("`opening_time`");
        } else {
            contents.put("`opening_time`", value);
        }
        return this;
    }

    public final GoodsSalesDateUpdate startCheckinTime(long value) {
        contents.put("`start_checkin_time`", value);
        return this;
    }

    public final GoodsSalesDateUpdate endCheckinTime(long value) {
        contents.put("`end_checkin_time`", value);
        return this;
    }

    public final GoodsSalesDateUpdate salesStartTime(long value) {
        contents.put("`sales_starttime`", value);
        return this;
    }

    /**
     * A null value becomes SQL NULL, the same way openingTime handles it, because sales_endtime is
     * nullable.
     */
    public final GoodsSalesDateUpdate salesEndTime(Long value) {
        if (value == null) {
            contents.putNull("`sales_endtime`");
        } else {
            contents.put("`sales_endtime`", value);
        }
        return this;
    }

    public final GoodsSalesDateUpdate presalesFlag(boolean value) {
        contents.put("`presales_flag`", value);
        return this;
    }

    /**
     * sales_venue_id is NOT NULL in the table, so callers must pass a non-null id.
     */
    public final GoodsSalesDateUpdate venueId(String venueId) {
        contents.put("`sales_venue_id`", venueId);
        return this;
    }

}
