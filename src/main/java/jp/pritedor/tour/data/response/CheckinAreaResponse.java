/*
 * Gson-mapped list of check-in areas, each pairing a sales schedule id with a sales venue id, plus
 * a raw result string.
 */
package jp.pritedor.tour.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CheckinAreaResponse {
    @SerializedName("checkin_area")
    public List<CheckinArea> checkinAreas = new ArrayList();
    @SerializedName("result")
    public String result;

    public static final class CheckinArea {
        @SerializedName("sales_schedule_id")
        public String salesScheduleId;
        @SerializedName("sales_venue_id")
        public String salesVenueId;
    }
}
