/*
 * Gson-mapped concert stage data, nested from ConcertStage to SalesVenue to GoodsMaster and
 * GoodsCategory to ImageFile, with SalesSchedule also under each venue. Fields without
 * @SerializedName are read under their Java field names. GoodsImage is built from ImageFile.
 */
package jp.pritedor.tour.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConcertStageResponse {
    /**
     * No initializer, so this is null when the key is absent, unlike the nested lists that start
     * empty.
     */
    @SerializedName("concert_stage")
    public List<ConcertStage> concertStages;

    /**
     * imageFilePath and sortOrder have no annotation and map to JSON keys of the same camel-case
     * names. GoodsImage copies imageFilePath into its goodsId.
     */
    public static final class ImageFile {
        public String imageFilePath;
        @SerializedName("image_file_name")
        public String imageFileName;
        @SerializedName("image_file_update_date")
        public long imageFileUpdateDate;
        public int sortOrder;
        @SerializedName("zoomable_flag")
        public boolean zoomableFlag;
    }

    public static final class GoodsCategory {
        /**
         * Has no annotation, so Gson reads it under the key localImagePath if that key is present.
         */
        public String localImagePath;
        @SerializedName("image_file_name")
        public String imageFileName;
        @SerializedName("image_update_date")
        public long imageUpdateDate;
        @SerializedName("goods_category_id")
        public String goodsCategoryId;
        @SerializedName("name")
        public String name;
    }

    public static final class SalesSchedule {
        /**
         * openingTime and salesEndTime are boxed Long values and stay null when absent, while the
         * primitive times default to zero.
         */
        @SerializedName("opening_time")
        public Long openingTime;
        @SerializedName("presales_flag")
        public boolean presalesFlag;
        public String salesVenueId;
        @SerializedName("sales_endtime")
        public Long salesEndTime;
        @SerializedName("start_checkin_time")
        public long startCheckinTime;
        @SerializedName("sales_date")
        public long salesDate;
        @SerializedName("end_checkin_time")
        public long endCheckinTime;
        @SerializedName("sales_schedule_id")
        public String salesScheduleId;
        @SerializedName("sales_starttime")
        public long salesStartTime;
    }

    public static final class GoodsMaster {
        public String goodsCategoryName;
        /**
         * Starts empty, so iterating the images of goods without a goods_images key is a no-op.
         */
        @SerializedName("goods_images")
        public List<ImageFile> goodsImages = new ArrayList();
        @SerializedName("smart_ar_flag")
        public boolean smartArFlag;
        @SerializedName("soldout_flag")
        public boolean soldoutFlag;
        @SerializedName("short_goods_id")
        public String shortGoodsId;
        @SerializedName("purchase_limit")
        public int purchaseLimit;
        @SerializedName("sort_order_child")
        public int sortOrderChild;
        @SerializedName("sort_order_parent")
        public int sortOrderParent;
        @SerializedName("description")
        public String description;
        @SerializedName("goods_category_id")
        public String goodsCategoryId;
        @SerializedName("price")
        public int price;
        @SerializedName("name")
        public String name;
        @SerializedName("goods_id")
        public String goodsId;
    }

    public static final class SalesVenue {
        @SerializedName("name")
        public String name;
        public String localName;
        /**
         * All three lists start empty; localName has no annotation.
         */
        @SerializedName("goods_master")
        public List<GoodsMaster> goodsMasters = new ArrayList();
        @SerializedName("sales_venue_id")
        public String salesVenueId;
        @SerializedName("goods_category")
        public List<GoodsCategory> goodsCategories = new ArrayList();
        @SerializedName("sales_schedule")
        public List<SalesSchedule> salesSchedules = new ArrayList();
    }

    public static final class ConcertStage {
        /**
         * Every time field here is a primitive long, so any that is missing reads as zero.
         */
        @SerializedName("end_date")
        public long endDate;
        @SerializedName("sales_venue")
        public List<SalesVenue> salesVenues = new ArrayList();
        @SerializedName("after_image_file_name")
        public String afterImageFileName;
        @SerializedName("after_image_update_date")
        public long afterImageUpdateDate;
        @SerializedName("before_image_file_name")
        public String beforeImageFileName;
        @SerializedName("before_image_update_date")
        public long beforeImageUpdateDate;
        @SerializedName("checkin_image_file_name")
        public String checkinImageFileName;
        @SerializedName("checkin_image_update_date")
        public long checkinImageUpdateDate;
        @SerializedName("background_color")
        public String backgroundColor;
        @SerializedName("concert_stage_id")
        public String concertStageId;
        @SerializedName("foreground_color")
        public String foregroundColor;
        @SerializedName("publish_end_datetime")
        public long publishEndDatetime;
        @SerializedName("publish_start_datetime")
        public long publishStartDatetime;
        @SerializedName("start_date")
        public long startDate;
        @SerializedName("tour_title")
        public String tourTitle;
    }
}
