/*
 * Keeps the table for getSchema and hands the connection to the Orma Deleter base. This class adds
 * no conditions and runs no delete itself.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

/**
 * Deletes AppInformationRecord rows. getSchema() returns the ConcertStageTable given at
 * construction.
 */
public final class ConcertStageDeleteBuilder extends Deleter<AppInformationRecord, ConcertStageDeleteBuilder> {

    final ConcertStageTable table;

    public ConcertStageDeleteBuilder(OrmaConnection queryBuilder, ConcertStageTable table) {
        super(queryBuilder);
        this.table = table;
    }

    @Override
    public Schema getSchema() {
        return table;
    }
}
