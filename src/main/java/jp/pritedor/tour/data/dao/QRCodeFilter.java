package jp.pritedor.tour.data.dao;

import com.b.a.a.a.f;
import com.b.a.a.a.h;
import com.b.a.a.a.i;

public final class QRCodeFilter extends i<QrCodeInfo, QRCodeFilter> {

    public final QRCodeTable table;

    public QRCodeFilter(f queryBuilder, QRCodeTable table) {
        super(queryBuilder);
        this.table = table;
    }

    /**
     * Copies share the same QRCodeTable.
     */
    private QRCodeFilter(QRCodeFilter filter) {
        super(filter);
        this.table = filter.table;
    }

    private QRCodeFilter copy() {
        return new QRCodeFilter(this);
    }

    @Override
    public i a() {
        return copy();
    }

    /**
     * Equality on salesVenueId, the column indexed in QRCodeTable.i().
     */
    public QRCodeFilter bySalesVenueId(String salesVenueId) {
        return (QRCodeFilter) a(table.salesVenueIdProperty, "=", salesVenueId);
    }

    public QRCodeFilter byId(long id) {
        return (QRCodeFilter) a(table.id, "=", id);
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
