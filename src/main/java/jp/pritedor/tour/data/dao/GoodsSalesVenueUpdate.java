/*
 * Builds an Orma UPDATE for GoodsSalesVenue by storing values in the inherited contents and
 * returning this, so setters can be chained. Setters exist for name and concert_stage_id only, so
 * the sales_venue_id key is never changed here.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

public final class GoodsSalesVenueUpdate extends Updater<GoodsSalesVenue, GoodsSalesVenueUpdate> {

    public final GoodsSalesVenueTable table;

    public GoodsSalesVenueUpdate(OrmaConnection factory, GoodsSalesVenueTable table) {
        super(factory);
        this.table = table;
    }

    @Override
    public final Schema getSchema() {
        return table;
    }

    /**
     * A null name becomes SQL NULL through putNull, which the nullable name column accepts.
     */
    public final GoodsSalesVenueUpdate name(String value) {
        if (value == null) {
            contents.putNull("`name`");
        } else {
            contents.put("`name`", value);
        }
        return this;
    }

    /**
     * concert_stage_id is NOT NULL in the table, so callers must pass a non-null value.
     */
    public final GoodsSalesVenueUpdate concertStageId(String concertStageId) {
        contents.put("`concert_stage_id`", concertStageId);
        return this;
    }

}
