package jp.pritedor.tour.data.dao;

import com.b.a.a.a.f;
import com.b.a.a.a.h;
import com.b.a.a.a.j;

/**
 * Collects column values for an update; each setter returns this, so calls chain.
 */
public final class GoodsSalesDateUpdate extends j<Station, GoodsSalesDateUpdate> {

    public final GoodsSalesDateTable table;

    public GoodsSalesDateUpdate(f factory, GoodsSalesDateTable table) {
        super(factory);
        this.table = table;
    }

    @Override
    public final h m() {
        return table;
    }

    public final GoodsSalesDateUpdate salesDate(long value) {
        // Keys carry backticks, matching the quoted column names in the table DDL.
        a.put("`sales_date`", value);
        return this;
    }

    public final GoodsSalesDateUpdate openingTime(Long value) {
        // Null writes SQL NULL; only the nullable opening_time and sales_endtime setters have this
        // branch.
        if (value == null) {
            a.putNull("`opening_time`");
        } else {
            a.put("`opening_time`", value);
        }
        return this;
    }

    public final GoodsSalesDateUpdate startCheckinTime(long value) {
        a.put("`start_checkin_time`", value);
        return this;
    }

    public final GoodsSalesDateUpdate endCheckinTime(long value) {
        a.put("`end_checkin_time`", value);
        return this;
    }

    public final GoodsSalesDateUpdate salesStartTime(long value) {
        a.put("`sales_starttime`", value);
        return this;
    }

    public final GoodsSalesDateUpdate salesEndTime(Long value) {
        if (value == null) {
            a.putNull("`sales_endtime`");
        } else {
            a.put("`sales_endtime`", value);
        }
        return this;
    }

    public final GoodsSalesDateUpdate presalesFlag(boolean value) {
        a.put("`presales_flag`", value);
        return this;
    }

    /**
     * There is no setter for sales_schedule_id, so this builder never changes the primary key.
     */
    public final GoodsSalesDateUpdate venueId(String venueId) {
        a.put("`sales_venue_id`", venueId);
        return this;
    }

}
