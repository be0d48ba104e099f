/*
 * Orma selector that builds queries over the ConcertStage table and returns AppInformationRecord
 * objects. ConcertStageTable supplies the schema and the key column. clone() returns a new
 * selector built from this one, and the copy shares the same table instance.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

public final class ConcertStageQueryBuilder extends Selector<AppInformationRecord, ConcertStageQueryBuilder> {

    /**
     * Used only by getSchema() and whereTitle, which needs the concertStageId column.
     */
    final ConcertStageTable concertStageTable;

    public ConcertStageQueryBuilder(OrmaConnection dao, ConcertStageTable concertStageTable) {
        super(dao);
        this.concertStageTable = concertStageTable;
    }

    /**
     * Copy constructor behind clone(). The copy shares the same table instance.
     */
    private ConcertStageQueryBuilder(ConcertStageQueryBuilder other) {
        super(other);
        this.concertStageTable = other.concertStageTable;
    }

    private ConcertStageQueryBuilder copy() {
        return new ConcertStageQueryBuilder(this);
    }

    @Override
    public final Selector clone() {
        return copy();
    }

    @Override 
    public final Schema getSchema() {
        return concertStageTable;
    }

    /** Specify `ConcertStage`.`concert_stage_id` = [concertStageId]. */
    public final ConcertStageQueryBuilder whereTitle(String concertStageId) {
        return where(concertStageTable.concertStageId, "=", concertStageId);
    }

}
