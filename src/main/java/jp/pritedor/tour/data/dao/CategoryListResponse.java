/*
 * Gson mapping for a category list response: the "data" array holds groups, and each group names a
 * category and lists items that each carry a title and a page.
 */
package jp.pritedor.tour.data.dao;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CategoryListResponse {
    /**
     * Starts as an empty list, so a response without a "data" key still gives an empty list.
     */
    @SerializedName("data") public List<CategoryGroup> groups = new ArrayList<>();

    public static final class CategoryGroup {
        @SerializedName("category") public String category;
        @SerializedName("contents") public List<CategoryItem> items = new ArrayList<>();
    }

    public static final class CategoryItem {
        @SerializedName("title") public String title;
        @SerializedName("page") public String page;
    }

}
