package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

/**
 * Selects AppInformationRecord rows. getSchema() returns the ConcertStageTable given at
 * construction.
 */
public final class AppInformationRecordSelect extends Deleter<AppInformationRecord, AppInformationRecordSelect> {

    final ConcertStageTable table;

    public AppInformationRecordSelect(OrmaConnection queryBuilder, ConcertStageTable table) {
        super(queryBuilder);
        this.table = table;
    }

    @Override
    public Schema getSchema() {
        return table;
    }
}
