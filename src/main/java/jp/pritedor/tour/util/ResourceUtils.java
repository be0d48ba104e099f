/*
 * Loads key/value extras from a named XML resource into a Bundle. It returns whatever was read
 * when the resource is absent or cannot be parsed.
 */
package jp.pritedor.tour.util;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import org.xmlpull.v1.XmlPullParser;

/**
 * リソースUtils.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * res/xml/&lt;name&gt;.xml の &lt;extra android:name android:value/&gt; 要素をBundleへ読込.
     * A missing resource gives an empty Bundle.
     *
     * @param resources リソース
     * @param name      XMLリソース名
     * @return 読込結果
     */
    public static Bundle getBundle(Resources resources, String name) {
        Bundle bundle = new Bundle();
        // The name is looked up in the fixed package jp.pritedor.tour.news, and an id of 0 means
        // there is no such resource.
        int id = resources.getIdentifier(name, "xml", "jp.pritedor.tour.news");
        if (id == 0) return bundle;
        try (XmlResourceParser parser = resources.getXml(id)) {
            int type;
            // Advances to the root element, because parseBundleExtras reads the extra children of
            // the element the parser is on.
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            }
            resources.parseBundleExtras(parser, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundle;
    }
}
