package jp.pritedor.tour.data.dao;

import com.b.a.a.a.c_2;
import com.b.a.a.a.f;
import com.b.a.a.a.h;

/**
 * Selects AppInformationRecord rows. m() returns the ConcertStageTable given at construction.
 */
public final class AppInformationRecordSelect extends c_2<AppInformationRecord, AppInformationRecordSelect> {

    final ConcertStageTable table;

    public AppInformationRecordSelect(f queryBuilder, ConcertStageTable table) {
        super(queryBuilder);
        this.table = table;
    }

    @Override
    public h m() {
        return table;
    }
}
