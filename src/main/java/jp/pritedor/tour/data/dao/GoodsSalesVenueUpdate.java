package jp.pritedor.tour.data.dao;

import com.b.a.a.a.f;
import com.b.a.a.a.h;
import com.b.a.a.a.j;

public final class GoodsSalesVenueUpdate extends j<GoodsSalesVenue, GoodsSalesVenueUpdate> {

    public final GoodsSalesVenueTable table;

    public GoodsSalesVenueUpdate(f factory, GoodsSalesVenueTable table) {
        super(factory);
        this.table = table;
    }

    @Override
    public final h m() {
        return table;
    }

    /**
     * Null writes SQL NULL, which the nullable name column allows.
     */
    public final GoodsSalesVenueUpdate name(String value) {
        if (value == null) {
            a.putNull("`name`");
        } else {
            a.put("`name`", value);
        }
        return this;
    }

    /**
     * There is no setter for sales_venue_id, so the primary key is never changed here.
     */
    public final GoodsSalesVenueUpdate concertStageId(String concertStageId) {
        a.put("`concert_stage_id`", concertStageId);
        return this;
    }

}
