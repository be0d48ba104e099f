package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

/**
 * Filter built on a QrCodeGoodsDao table. clone() returns a fresh copy that shares the same
 * table.
 */
public final class IdFilter extends Selector<QrCodeGoods, IdFilter> {

    public final QrCodeGoodsDao table;

    public IdFilter(OrmaConnection queryBuilder, QrCodeGoodsDao table) {
        super(queryBuilder);
        this.table = table;
    }

    private IdFilter(IdFilter filter) {
        super(filter);
        this.table = filter.table;
    }

    private IdFilter copy() {
        return new IdFilter(this);
    }

    @Override
    public Selector clone() {
        return copy();
    }

    /**
     * The result stays typed as IdFilter, so calls can be chained.
     */
    public IdFilter byQrCodeId(long id) {
        return where(table.qrCodeId, "=", id);
    }

    @Override
    public Schema getSchema() {
        return table;
    }
}
