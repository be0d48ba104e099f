/*
 * Gson-mapped result of a version check: a message, whether a newer version exists, whether it is
 * forced, and a store URL.
 */
package jp.pritedor.tour.data.response;

import com.google.gson.annotations.SerializedName;

public class VersionCheckResponse {
    @SerializedName("message")
    public String message;
    @SerializedName("has_new_version")
    public boolean hasNewVersion;
    @SerializedName("is_force")
    public boolean isForce;
    @SerializedName("store_url")
    public String storeUrl;
}
