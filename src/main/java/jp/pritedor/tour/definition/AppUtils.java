package jp.pritedor.tour.definition;

import io.reactivex.Observable;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.GoodsImage;

/**
 * アプリ汎用関数Utils.
 */
public final class AppUtils {
    /**
     * Comparator.（エリア<->エリア）
     *
     */
    public static Comparator<Area> itemComparator = new Comparator<Area>() {
        @Override
        public final int compare(Area a1, Area a2) {
            // Sorts by sortOrderParent, then by sortOrderChild; for example (1,2) comes before (1,3), and (1,9)
            // before (2,0). Equal orders compare as equal.
            if (a1.sortOrderParent == a2.sortOrderParent && a1.sortOrderChild == a2.sortOrderChild) return 0;
            return ((a1.sortOrderParent < a2.sortOrderParent)
                    || (a1.sortOrderParent <= a2.sortOrderParent && a1.sortOrderChild < a2.sortOrderChild))
                    ? -1 : 1;
        }
    };
    public static Comparator<Long> longComparator = (l1, l2) -> {
        // Equal values, or two nulls, give 0. Otherwise a null l1 gives -1 and a non-null l1
        // against a null l2 gives 1, so nulls sort first.
        if (java.util.Objects.equals(l1, l2)) return 0;
        if (l1 == null || (l2 != null && l1 < l2)) return -1;
        else return 1;
    };
    /**
     * Ascending by sortOrder.
     */
    public static Comparator<GoodsImage> variantComparator = (o1, o2) -> Integer.compare(o1.sortOrder, o2.sortOrder);

    /**
     * Floatの値をPxへ変換.
     *
     * @param value 値
     * @return Px値
     */
    public static float dpToPx(float value) {
        // Example: at density 2.0, 8dp becomes 16px.
        return GoodsApplication.getInstance().getResources().getDisplayMetrics().density * value;
    }

    /**
     * 色とAlpha値を組換.
     *
     * @param color 色
     * @param alpha アルファ値（0.0～1.0）
     * @return 変換値
     */
    public static int colorWithAlpha(String color, double alpha) {
        // Alpha above 1.0 is clamped to 1.0. For example, 0.5 gives (int)127.5 = 127 = "7F", so
        // "#FF0000" becomes "#7FFF0000". The color must be six hex digits; eight digits give a
        // ten-digit string, and Color.parseColor then throws.
        alpha = (alpha > 1.0) ? 1.0 : alpha;
        int alphaValue = (int) (255 * alpha);
        String hexColor = color.replace("#", "");
        return Color.parseColor("#" + String.format("%02X", alphaValue & 0xff) + hexColor);
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * 色文字列をColorIntへ変換.
     *
     * @param color 色
     * @return ColorInt値
     */
    public static int parseOpaqueColor(final String color) {
        // Alpha 1.0 gives "FF", so "#336699" parses as 0xFF336699.
        return colorWithAlpha(color, 1.0);
    }

    /**
     * 複数アイテムの名称列挙.
     *
     * @param items 対象アイテム
     * @return 列挙文
     */
    public static String joinItemNames(final List<Area> items) {
        // Names come only from areas whose soldoutFlag is set, through FlaggedItemPredicate and
        // ItemNameExtractor.
        List<String> names = (List<String>) Observable.fromIterable(items).filter(FlaggedItemPredicate.INSTANCE).map(ItemNameExtractor.INSTANCE).toList().blockingGet();

        // With no names the result is an empty string, never null.
        if (names == null || names.size() <= 0) return "";
        else if (names.size() == 1) return names.get(0);

        // Example: ["A","B","C"] becomes "A、B、C".
        StringBuilder sb = new StringBuilder(names.get(0));
        for (int index = 1; index < names.size(); index++) {
            sb.append("、").append(names.get(index));
        }
        return sb.toString();
    }

    /**
     * リストの重複値を排除.
     *
     * @param list 対象リスト
     * @return 重複を排除したリスト
     */
    public static <TModel> List<TModel> distinct(final List<TModel> list) {
        // Duplicates are judged by TModel's equals and hashCode, and the result does not keep the
        // input order. A null list throws a NullPointerException.
        Set<TModel> set = new HashSet<>(list);
        return new ArrayList<>(set);
    }
}
