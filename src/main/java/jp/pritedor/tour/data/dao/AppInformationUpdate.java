package jp.pritedor.tour.data.dao;

import com.b.a.a.a.f;
import com.b.a.a.a.h;
import com.b.a.a.a.j;

/**
 * Each setter writes one column under its backquoted name from AppInformationTable.g() and returns
 * this, so several can be chained. Values are stored as the given longs, with no range check.
 */
public final class AppInformationUpdate extends j<AppInformationEntity, AppInformationUpdate> {
    final AppInformationTable table;

    public AppInformationUpdate(f queryBuilder, AppInformationTable table) {
        super(queryBuilder);
        this.table = table;
    }

    public AppInformationUpdate concertUpdateDate(long concertUpdateDate) {
        a.put("`concertUpdateDate`", concertUpdateDate);
        return this;
    }

    public AppInformationUpdate goodsUpdateDate(long goodsUpdateDate) {
        a.put("`goodsUpdateDate`", goodsUpdateDate);
        return this;
    }

    public AppInformationUpdate categoryUpdateDate(long categoryUpdateDate) {
        a.put("`categoryUpdateDate`", categoryUpdateDate);
        return this;
    }

    public AppInformationUpdate salesScheduleUpdateDate(long salesUpdateDate) {
        a.put("`salesUpdateDate`", salesUpdateDate);
        return this;
    }

    public AppInformationUpdate salesVenueUpdateDate(long salesVenueUpdateDate) {
        a.put("`salesVenueUpdateDate`", salesVenueUpdateDate);
        return this;
    }

    public AppInformationUpdate informationUpdateDate(long informationUpdateDate) {
        a.put("`informationUpdateDate`", informationUpdateDate);
        return this;
    }

    public AppInformationUpdate appVersionUpdateDate(long appVersionUpdateDate) {
        a.put("`appVersionUpdateDate`", appVersionUpdateDate);
        return this;
    }

    public AppInformationUpdate qaUpdateDate(long qaUpdateDate) {
        a.put("`qaUpdateDate`", qaUpdateDate);
        return this;
    }

    public AppInformationUpdate manualUpdateDate(long manualUpdateDate) {
        a.put("`manualUpdateDate`", manualUpdateDate);
        return this;
    }

    /**
     * Equality on the id key, so at most one row matches.
     */
    public AppInformationUpdate idEq(long id) {
        return a(table.idProperty, "=", id);
    }

    @Override
    public h m() {
        return table;
    }
}
