package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

/**
 * Select typed to QrCodeInfo rows. getSchema() returns the QRCodeTable given at construction.
 */
public final class QRCodeSelect extends Deleter<QrCodeInfo, QRCodeSelect> {

    public final QRCodeTable table;

    public QRCodeSelect(OrmaConnection queryBuilder, QRCodeTable table) {
        super(queryBuilder);
        this.table = table;
    }

    @Override
    public Schema getSchema() {
        return table;
    }
}
