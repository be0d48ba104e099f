package jp.pritedor.tour.data.dao;

import com.b.a.a.a.f;
import com.b.a.a.a.h;
import com.b.a.a.a.i;

/**
 * Filter built on a QrCodeDao table. a() and clone() both return a fresh copy that shares the same
 * table.
 */
public final class IdFilter extends i<QrCodeGoods, IdFilter> {

    public final QrCodeGoodsDao table;

    public IdFilter(f queryBuilder, QrCodeGoodsDao table) {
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
    public i a() {
        return copy();
    }

    /**
     * The result is cast back so chained calls stay typed as IdFilter.
     */
    public IdFilter byQrCodeId(long id) {
        return (IdFilter) a(table.qrCodeId, "=", id);
    }

    /**
     * This returns a copy, so CloneNotSupportedException is never thrown.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public h m() {
        return table;
    }
}
