package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

/**
 * Adds no conditions of its own. clone() returns a copy that shares the same
 * AppInformationTable, so clone never throws.
 */
public final class AppInformationFilter extends Selector<AppInformationEntity, AppInformationFilter> {

    final AppInformationTable table;

    public AppInformationFilter(OrmaConnection queryBuilder, AppInformationTable table) {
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
    public Selector clone() {
        return copy();
    }

    @Override
    public Schema getSchema() {
        return table;
    }
}
