/*
 * Builds SELECT queries for QrCodeInfo rows of the QRCode table; each by method adds one equality
 * condition through Selector.where and returns the same filter type, so conditions chain, while
 * clone() copies the filter and keeps the shared QRCodeTable.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

public final class QRCodeFilter extends Selector<QrCodeInfo, QRCodeFilter> {

    public final QRCodeTable table;

    public QRCodeFilter(OrmaConnection queryBuilder, QRCodeTable table) {
        super(queryBuilder);
        this.table = table;
    }

    private QRCodeFilter(QRCodeFilter filter) {
        super(filter);
        this.table = filter.table;
    }

    private QRCodeFilter copy() {
        return new QRCodeFilter(this);
    }

    @Override
    public Selector clone() {
        return copy();
    }

    /**
     * Equality on salesVenueId, the column indexed in QRCodeTable.getCreateIndexStatements().
     */
    public QRCodeFilter bySalesVenueId(String salesVenueId) {
        return where(table.salesVenueIdProperty, "=", salesVenueId);
    }

    /**
     * id is the primary key, so this condition matches at most one row.
     */
    public QRCodeFilter byId(long id) {
        return where(table.id, "=", id);
    }

    @Override
    public Schema getSchema() {
        return table;
    }
}
