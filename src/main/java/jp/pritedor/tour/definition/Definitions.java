/*
 * Groups app-wide constants in holders that cannot be instantiated: a ResultCode enum for
 * operation outcomes, int codes for resource kinds and an ItemType enum for image display sizes.
 * ContentType's 3 follows ImageType's 0 to 2, so the int codes stay distinct.
 */
package jp.pritedor.tour.definition;

/**
 * アプリ定義値.
 */
public final class Definitions {

    /**
     * 処理結果.
     */
    public enum ResultCode {
        /**
         * HistoryRepositoryImpl reports every token failure, including a call made on the main
         * thread, as NoInternetError rather than by its cause.
         */
        Success,
        InternalError,
        NetworkError,
        NoInternetError,
        TimeoutError
    }

    /**
     * 画像種別. ResourceUrls.build picks the folder of a resource by it.
     */
    public static final class ImageType {
        /** コンサートステージ画像 (events folder). */
        public static final int DEFAULT = 0;
        /** カテゴリ・商品画像 (goods folder). */
        public static final int GOODS = 1;
        /** チェックイン後画像 (events folder). */
        public static final int INFORMATION = 2;

        private ImageType() {
        }
    }

    /**
     * コンテンツ種別. Like ImageType, a resource kind for ResourceCache.loadResource.
     */
    public static final class ContentType {
        /** 販売スケジュール (contents folder). */
        public static final int SALES_SCHEDULE = 3;

        private ContentType() {
        }
    }

    /**
     * 画像表示種別. Chooses the size a goods image is shown at.
     */
    public enum ItemType {
        Category,
        CategoryGoods,
        NonCategoryGoods
    }

    private Definitions() {
    }
}
