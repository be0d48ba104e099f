/*
 * Gson-mapped list of information messages, each with an id, a message and an insert date.
 */
package jp.pritedor.tour.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InformationResponse {
    /**
     * No initializer, so this is null when the key is absent.
     */
    @SerializedName("informations")
    public List<Information> informations;

    public static final class Information {
        @SerializedName("insert_date")
        public long insertDate;
        @SerializedName("information_id")
        public String informationId;
        @SerializedName("message")
        public String message;
    }
}
