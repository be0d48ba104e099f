/*
 * Builds an UPDATE on the User table: each setter records a column value in the inherited contents
 * under its backquoted name and returns this for chaining, and userIdEq limits the update through
 * a where condition on the userId primary key, matching at most one row.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

public final class UserUpdate extends Updater<HistoryRecord, UserUpdate> {
    final UserTable table;

    public UserUpdate(OrmaConnection queryBuilder, UserTable table) {
        super(queryBuilder);
        this.table = table;
    }

   public UserUpdate deviceToken(String deviceToken) {
        contents.put("`deviceToken`", deviceToken);
        return this;
    }

    public UserUpdate isCheckIn(boolean isCheckIn) {
        contents.put("`isCheckIn`", isCheckIn);
        return this;
    }

    /**
     * A null id is stored with putNull, so the update sets the column to SQL NULL, which the
     * nullable column allows.
     */
    public UserUpdate checkInSalesVenueId(String checkInSalesVenueId) {
        if (checkInSalesVenueId == null) {
            contents.putNull("`checkInSalesVenueId`");
        } else {
            contents.put("`checkInSalesVenueId`", checkInSalesVenueId);
        }
        return this;
    }

    public UserUpdate checkInSaleScheduleId(String checkInSaleScheduleId) {
        if (checkInSaleScheduleId == null) {
            contents.putNull("`checkInSaleScheduleId`");
        } else {
            contents.put("`checkInSaleScheduleId`", checkInSaleScheduleId);
        }
        return this;
    }

    public UserUpdate userIdEq(String userId) {
        return where(table.userIdProperty, "=", userId);
    }

    @Override
    public Schema getSchema() {
        return table;
    }
}
