/*
 * Gson-mapped last-update values for each data category, a smart AR enable flag and a list of
 * downloadable content items.
 */
package jp.pritedor.tour.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UpdateDatesResponse {
    @SerializedName("concert_update_date")
    public long concertUpdateDate;
    @SerializedName("goods_update_date")
    public long goodsUpdateDate;
    @SerializedName("category_update_date")
    public long categoryUpdateDate;
    @SerializedName("sales_venue_update_date")
    public long salesVenueUpdateDate;
    @SerializedName("sales_schedule_update_date")
    public long salesScheduleUpdateDate;
    @SerializedName("information_update_date")
    public long informationUpdateDate;
    @SerializedName("app_version_update_date")
    public long appVersionUpdateDate;
    @SerializedName("qa_update_date")
    public long qaUpdateDate;
    @SerializedName("manual_update_date")
    public long manualUpdateDate;
    @SerializedName("is_enable_smart_ar")
    public boolean isEnableSmartAr;
    /**
     * Starts as an empty list, so it is never null when the key is absent.
     */
    @SerializedName("contents")
    public List<ContentItem> contents = new ArrayList();

    public static final class ContentItem {
        /**
         * A string, unlike the long dates in the outer class.
         */
        @SerializedName("dictionary_update_date")
        public String dictionaryUpdateDate;
        @SerializedName("download_url_for_app")
        public String downloadUrlForApp;
    }
}
