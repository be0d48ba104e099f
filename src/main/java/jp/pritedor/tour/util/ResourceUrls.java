package jp.pritedor.tour.util;

import jp.pritedor.tour.definition.AppConstants;
import jp.pritedor.tour.definition.Definitions.ImageType;

/**
 * リソースのキー（resourceBaseUrlからの相対パス）とローカルファイル名.
 */
public final class ResourceUrls {

    private ResourceUrls() {
    }

    /**
     * 画像のキー. GOODS images are under resourcePath + goodsPath, every other type under
     * resourcePath + eventsPath. For example (GOODS, "g1.png") gives "files/goods/g1.png".
     *
     * @param type ImageType
     * @param name ファイル名
     * @return キー
     */
    public static String build(int type, String name) {
        return AppConstants.resourcePath + (type == ImageType.GOODS ? AppConstants.goodsPath : AppConstants.eventsPath) + name;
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
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
