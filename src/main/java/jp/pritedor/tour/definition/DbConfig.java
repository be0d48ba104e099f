/*
 * Computes, once at class initialization, the Orma database file name and the cache directory path
 * with a trailing slash.
 */
package jp.pritedor.tour.definition;

import jp.pritedor.tour.GoodsApplication;

/**
 * Orma.
 */
public final class DbConfig {
    public static final String dbFileName;
    public static final String cacheDirPrefix;

    static {
        cacheDirPrefix = GoodsApplication.getInstance().getCacheDir().toString() + "/";
        // Always "jp.pritedor.tour.news.orma.db".
        dbFileName = String.format("%s.orma.db", "jp.pritedor.tour.news");
    }
}
