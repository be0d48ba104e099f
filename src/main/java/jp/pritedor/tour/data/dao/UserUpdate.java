package jp.pritedor.tour.data.dao;

import com.b.a.a.a.f;
import com.b.a.a.a.h;
import com.b.a.a.a.j;

public final class UserUpdate extends j<HistoryRecord, UserUpdate> {
    final UserTable table;

    public UserUpdate(f queryBuilder, UserTable table) {
        super(queryBuilder);
        this.table = table;
    }

   public UserUpdate a(String deviceToken) {
        a.put("`deviceToken`", deviceToken);
        return this;
    }

    public UserUpdate a(boolean isCheckIn) {
        a.put("`isCheckIn`", isCheckIn);
        return this;
    }

    /**
     * A null argument writes SQL NULL and clears the stored venue id; the column allows NULL.
     */
    public UserUpdate b(String checkInSalesVenueId) {
        if (checkInSalesVenueId == null) {
            a.putNull("`checkInSalesVenueId`");
        } else {
            a.put("`checkInSalesVenueId`", checkInSalesVenueId);
        }
        return this;
    }

    /**
     * A null argument writes SQL NULL and clears the stored schedule id, as for the venue id.
     */
    public UserUpdate c(String checkInSaleScheduleId) {
        if (checkInSaleScheduleId == null) {
            a.putNull("`checkInSaleScheduleId`");
        } else {
            a.put("`checkInSaleScheduleId`", checkInSaleScheduleId);
        }
        return this;
    }

    /**
     * Equality on the userId key, so at most one row matches.
     */
    public UserUpdate d(String userId) {
        return a(table.userIdProperty, "=", userId);
    }

    @Override
    public h m() {
        return table;
    }
}
