/*
 * Request body for device registration. It copies six string fields from a HistoryRecord, and Gson
 * writes them under snake_case keys.
 */
package jp.pritedor.tour.data.response;

import com.google.gson.annotations.SerializedName;

import jp.pritedor.tour.data.dao.HistoryRecord;

public final class DeviceRequest {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("device_token")
    private String deviceToken;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("os_version")
    private String osVersion;
    @SerializedName("app_version")
    private String appVersion;
    @SerializedName("device_name")
    private String deviceName;

    public DeviceRequest(HistoryRecord model) {
        // user_id takes the record's id field.
        this.userId = model.id;
        this.deviceToken = model.token;
        this.deviceId = model.deviceId;
        this.osVersion = model.osVersion;
        this.appVersion = model.appVersion;
        this.deviceName = model.deviceName;
    }
}
