/*
 * Gson-mapped tree of a catalog payload: the top-level "data" array holds categories, and each
 * category holds a "contents" list of titled sections whose "pages" are plain strings. Every list
 * field starts as an empty list.
 */
package jp.pritedor.tour.data.dao;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Catalog {

  @SerializedName("data")
  public List<Category> categories = new ArrayList<>();

  public final static class Category {

    @SerializedName("category")
    public String category;

    @SerializedName("contents")
    public List<Section> sections = new ArrayList<>();
  }

  public final static class Section {

    @SerializedName("title")
    public String title;

    @SerializedName("pages")
    public ArrayList<String> pages = new ArrayList<>();
  }
}
