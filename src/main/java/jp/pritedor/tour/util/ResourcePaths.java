/*
 * Builds a guidance resource key by joining the AppConstants resource and guidance path prefixes
 * to a file name, with no separator added.
 */
package jp.pritedor.tour.util;

import jp.pritedor.tour.definition.AppConstants;

/**
 * ガイダンスリソース（FAQ・マニュアル）のキー.
 */
public final class ResourcePaths {

    private ResourcePaths() {
    }

    /**
     * For example "faq.json" gives resourcePath + guidancePath + "faq.json".
     *
     * @param fileName ファイル名
     * @return resourceBaseUrlからの相対パス
     */
    public static String pathFor(String fileName) {
        return AppConstants.resourcePath + AppConstants.guidancePath + fileName;
    }
}
