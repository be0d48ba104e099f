/*
 * Holds one url_token string from the response.
 */
package jp.pritedor.tour.data.response;

import com.google.gson.annotations.SerializedName;

public class UrlTokenResponse {
    @SerializedName("url_token")
    public String urlToken;
}
