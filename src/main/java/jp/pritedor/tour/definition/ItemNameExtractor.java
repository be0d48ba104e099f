/*
 * Stateless RxJava mapper from an Area to its name, shared through INSTANCE by
 * AppUtils.joinItemNames.
 */
package jp.pritedor.tour.definition;

import io.reactivex.functions.Function;

import jp.pritedor.tour.data.dao.Area;

/**
 * エリア・名称取り出し.
 *
 */
final class ItemNameExtractor implements Function {
    static final Function INSTANCE = new ItemNameExtractor();

    private ItemNameExtractor() {
    }

    @Override
    public final Object apply(Object item) {
        return ((Area) item).name;
    }
}
