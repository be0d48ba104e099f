/*
 * A delete builder for QrCodeInfo rows: it gives the Orma Deleter base its connection and, through
 * getSchema(), the table. Callers reach column fields through the public table to add where
 * filters before execute().
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

/**
 * Delete typed to QrCodeInfo rows. getSchema() returns the QRCodeTable given at construction.
 */
public final class QRCodeDelete extends Deleter<QrCodeInfo, QRCodeDelete> {

    public final QRCodeTable table;

    public QRCodeDelete(OrmaConnection queryBuilder, QRCodeTable table) {
        super(queryBuilder);
        this.table = table;
    }

    @Override
    public Schema getSchema() {
        return table;
    }
}
