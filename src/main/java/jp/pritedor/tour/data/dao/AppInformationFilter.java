package jp.pritedor.tour.data.dao;

import com.b.a.a.a.f;
import com.b.a.a.a.h;
import com.b.a.a.a.i;

/**
 * Adds no conditions of its own. a() and clone() return a copy that shares the same
 * AppInformationTable, so clone never throws.
 */
public final class AppInformationFilter extends i<AppInformationEntity, AppInformationFilter> {

    final AppInformationTable table;

    public AppInformationFilter(f queryBuilder, AppInformationTable table) {
        super(queryBuilder);
        this.table = table;
    }

    private AppInformationFilter(AppInformationFilter filter) {
        super(filter);
        this.table = filter.table;
    }

    private AppInformationFilter copy() {
        return new AppInformationFilter(this);
    }

    @Override
    public i a() {
        return copy();
    }


    @Override public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public h m() {
        return table;
    }
}
