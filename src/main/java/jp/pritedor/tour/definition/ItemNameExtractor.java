package jp.pritedor.tour.definition;

import a.a.d.g;

import jp.pritedor.tour.data.dao.Area;

/**
 * エリア・名称取り出し.
 *
 */
final class ItemNameExtractor implements g {
    /**
     * Stateless, so a single shared instance serves every call.
     */
    static final g INSTANCE = new ItemNameExtractor();

    private ItemNameExtractor() {
    }

    @Override
    public final Object a(Object item) {
        // Items that are not Area throw ClassCastException.
        return ((Area) item).name;
    }
}
