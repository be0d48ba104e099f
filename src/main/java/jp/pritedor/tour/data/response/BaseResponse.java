/*
 * A Gson-mapped response whose isOk is true only when result is exactly "OK"; a missing result
 * gives false.
 */
package jp.pritedor.tour.data.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("result")
    private String result;

    public final boolean isOk() {
        return "OK".equals(this.result);
    }
}
