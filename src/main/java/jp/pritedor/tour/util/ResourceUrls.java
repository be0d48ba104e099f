/*
 * Builds resource keys from a type code and a file name, and reduces a key or URL back to its bare
 * file name for local storage.
 */
package jp.pritedor.tour.util;

import jp.pritedor.tour.definition.AppConstants;
import jp.pritedor.tour.definition.Definitions.ContentType;
import jp.pritedor.tour.definition.Definitions.ImageType;

/**
 * リソースのキー（resourceBaseUrlからの相対パス）とローカルファイル名.
 */
public final class ResourceUrls {

    private ResourceUrls() {
    }

    /**
     * リソースのキー. GOODS images are under resourcePath + goodsPath, the SALES_SCHEDULE content
     * under resourcePath + contentsPath, every other type under resourcePath + eventsPath. For
     * example (GOODS, "g1.png") gives resourcePath + "goods/g1.png".
     *
     * @param type ImageType or ContentType
     * @param name ファイル名
     * @return キー
     */
    public static String build(int type, String name) {
        // GOODS is tested first, so it wins if the two type constants share a value. Any other
        // code, including an unknown one, falls to eventsPath.
        return AppConstants.resourcePath + (type == ImageType.GOODS ? AppConstants.goodsPath
                : type == ContentType.SALES_SCHEDULE ? AppConstants.contentsPath : AppConstants.eventsPath) + name;
    }

    /**
     * キーまたはURLのローカルファイル名（最後のパス要素）. "guidance/p1.png" gives "p1.png"; a
     * query string is dropped.
     *
     * @param url キーまたはURL
     * @return ファイル名
     */
    public static String keyOf(String url) {
        if (url == null) return null;
        int query = url.indexOf('?');
        String path = query < 0 ? url : url.substring(0, query);
        // With no slash, lastIndexOf gives -1, so the whole path is kept. For example,
        // "a/b.png?x=1" is cut at index 7 to "a/b.png", and then "b.png" is kept.
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
