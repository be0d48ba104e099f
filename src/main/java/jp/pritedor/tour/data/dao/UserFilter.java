package jp.pritedor.tour.data.dao;

import com.b.a.a.a.f;
import com.b.a.a.a.h;
import com.b.a.a.a.i;

/**
 * Adds no conditions of its own. a() and clone() return a copy that shares the same UserTable, so
 * clone never throws.
 */
public final class UserFilter extends i<HistoryRecord, UserFilter> {

    final UserTable table;

    public UserFilter(f queryBuilder, UserTable table) {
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
