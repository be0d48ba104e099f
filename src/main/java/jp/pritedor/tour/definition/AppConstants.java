/*
 * Reads the app's URLs, paths and file names from string resources, plus the extras bundle through
 * ResourceUtils, once when the class is first initialized, and exposes them as static final
 * fields. Initialization needs GoodsApplication.getInstance() to return the running application;
 * if any lookup throws, the class fails to initialize and every later use of it fails too.
 */
package jp.pritedor.tour.definition;

import android.os.Bundle;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.util.ResourceUtils;

/**
 * アプリ定数.
 */
public final class AppConstants {

    /**
     * The reference is final but a Bundle is mutable, so its contents can still be changed by
     * callers.
     */
    public static final Bundle extrasBundle;
    /**
     * Each string field is read from the string resource with the matching name, for example
     * base_url here.
     */
    public static final String baseUrl;
    public static final String baseLogUrl;
    public static final String resourceBaseUrl;
    public static final String contentUrlFormat;
    public static final String resourcePath;
    public static final String eventsPath;
    public static final String contentsPath;
    public static final String goodsPath;
    public static final String dictionaryPath;
    public static final String guidancePath;
    public static final String faqFileName;
    public static final String manualFileName;
    public static final String privacyPolicyUrl;

    static {
        // The values are fixed for the life of the process, so a configuration change that would
        // select other resources does not update them.
        extrasBundle = ResourceUtils.getBundle(GoodsApplication.getInstance().getResources(), "extras");
        baseUrl = GoodsApplication.getInstance().getResources().getString(R.string.base_url);
        baseLogUrl = GoodsApplication.getInstance().getResources().getString(R.string.base_log_url);
        resourceBaseUrl = GoodsApplication.getInstance().getResources().getString(R.string.resource_base_url);
        contentUrlFormat = GoodsApplication.getInstance().getResources().getString(R.string.content_url_format);
        resourcePath = GoodsApplication.getInstance().getResources().getString(R.string.resource_path);
        eventsPath = GoodsApplication.getInstance().getResources().getString(R.string.events_path);
        contentsPath = GoodsApplication.getInstance().getResources().getString(R.string.contents_path);
        goodsPath = GoodsApplication.getInstance().getResources().getString(R.string.goods_path);
        dictionaryPath = GoodsApplication.getInstance().getResources().getString(R.string.dictionary_path);
        guidancePath = GoodsApplication.getInstance().getResources().getString(R.string.guidance_path);
        faqFileName = GoodsApplication.getInstance().getResources().getString(R.string.faq_file_name);
        manualFileName = GoodsApplication.getInstance().getResources().getString(R.string.manual_file_name);
        privacyPolicyUrl = GoodsApplication.getInstance().getResources().getString(R.string.privacy_policy_url);
    }
}
