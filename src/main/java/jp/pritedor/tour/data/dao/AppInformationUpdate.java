/*
 * Builds an UPDATE on the AppInformation table: setters collect column values in the inherited
 * contents map, idEq narrows the rows through a where condition on the id primary key, and
 * getSchema() hands Orma the AppInformationTable that names the table.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

/**
 * Each setter writes one column under its backquoted name from
 * AppInformationTable.getCreateTableStatement() and returns this, so several can be chained.
 * Values are stored as the given longs, with no range check.
 */
public final class AppInformationUpdate extends Updater<AppInformationEntity, AppInformationUpdate> {
    final AppInformationTable table;

    public AppInformationUpdate(OrmaConnection queryBuilder, AppInformationTable table) {
        super(queryBuilder);
        this.table = table;
    }

    public AppInformationUpdate concertUpdateDate(long concertUpdateDate) {
        // Calling the same setter twice keeps only the last value, as contents holds one entry per
        // key.
        contents.put("`concertUpdateDate`", concertUpdateDate);
        return this;
    }

    public AppInformationUpdate goodsUpdateDate(long goodsUpdateDate) {
        contents.put("`goodsUpdateDate`", goodsUpdateDate);
        return this;
    }

    public AppInformationUpdate categoryUpdateDate(long categoryUpdateDate) {
        contents.put("`categoryUpdateDate`", categoryUpdateDate);
        return this;
    }

    /**
     * Named salesScheduleUpdateDate but writes the salesUpdateDate column, the same column
     * newModelFromCursor(Cursor) reads into entity.salesScheduleUpdateDate.
     */
    public AppInformationUpdate salesScheduleUpdateDate(long salesUpdateDate) {
        contents.put("`salesUpdateDate`", salesUpdateDate);
        return this;
    }

    public AppInformationUpdate salesVenueUpdateDate(long salesVenueUpdateDate) {
        contents.put("`salesVenueUpdateDate`", salesVenueUpdateDate);
        return this;
    }

    public AppInformationUpdate informationUpdateDate(long informationUpdateDate) {
        contents.put("`informationUpdateDate`", informationUpdateDate);
        return this;
    }

    public AppInformationUpdate appVersionUpdateDate(long appVersionUpdateDate) {
        contents.put("`appVersionUpdateDate`", appVersionUpdateDate);
        return this;
    }

    public AppInformationUpdate qaUpdateDate(long qaUpdateDate) {
        contents.put("`qaUpdateDate`", qaUpdateDate);
        return this;
    }

    public AppInformationUpdate manualUpdateDate(long manualUpdateDate) {
        contents.put("`manualUpdateDate`", manualUpdateDate);
        return this;
    }

    /**
     * Matches the primary key, so the update touches at most the one row with this id; the typed
     * result lets idEq chain with the setters.
     */
    public AppInformationUpdate idEq(long id) {
        return where(table.idProperty, "=", id);
    }

    @Override
    public Schema getSchema() {
        return table;
    }
}
