/*
 * Adds, for each Area it receives, every goods image row with that area's goodsId to a list owned
 * by the caller.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Consumer;
import java.util.List;

import jp.pritedor.tour.data.dao.Area;

final class AppendItemsConsumer implements Consumer {
    private final GoodsSyncRepository dataAccess;
    private final List items;

    AppendItemsConsumer(GoodsSyncRepository dataAccess, List items) {
        this.dataAccess = dataAccess;
        this.items = items;
    }

    @Override
    public final void accept(Object value) {
        // Rows are appended and never de-duplicated. A value that is not an Area throws
        // ClassCastException.
        this.items.addAll(this.dataAccess.database.goodsImageQuery().whereGoodsId(((Area) value).goodsId).toList());
    }
}
