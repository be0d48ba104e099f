/*
 * Request body for a check-in. Gson writes the four private fields under snake_case keys, and the
 * coordinates are carried as strings. No field can be changed after construction.
 */
package jp.pritedor.tour.data.response;

import com.google.gson.annotations.SerializedName;

public final class CheckinRequest {
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("sales_venue_id")
    private String salesVenueId;
    @SerializedName("user_id")
    private String userId;

    public CheckinRequest(String latitude, String longitude, String salesVenueId, String userId) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.salesVenueId = salesVenueId;
        this.userId = userId;
    }
}
