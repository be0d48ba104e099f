package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

/**
 * Adds no conditions of its own. clone() returns a copy that shares the same UserTable, so
 * clone never throws.
 */
public final class UserFilter extends Selector<HistoryRecord, UserFilter> {

    final UserTable table;

    public UserFilter(OrmaConnection queryBuilder, UserTable table) {
        super(queryBuilder);
        this.table = table;
    }

    private UserFilter(UserFilter filter) {
        super(filter);
        this.table = filter.table;
    }

    private UserFilter copy() {
        return new UserFilter(this);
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
