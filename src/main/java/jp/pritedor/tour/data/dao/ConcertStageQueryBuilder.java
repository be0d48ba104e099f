package jp.pritedor.tour.data.dao;

import com.b.a.a.a.f;
import com.b.a.a.a.h;
import com.b.a.a.a.i;

public final class ConcertStageQueryBuilder extends i<AppInformationRecord, ConcertStageQueryBuilder> {

    final ConcertStageTable concertStageTable;

    public ConcertStageQueryBuilder(f dao, ConcertStageTable concertStageTable) {
        super(dao);
        this.concertStageTable = concertStageTable;
    }

    /**
     * Copy constructor behind a() and clone(). The copy shares the same table instance.
     */
    private ConcertStageQueryBuilder(ConcertStageQueryBuilder other) {
        super(other);
        this.concertStageTable = other.concertStageTable;
    }

    private ConcertStageQueryBuilder copy() {
        return new ConcertStageQueryBuilder(this);
    }

    @Override
    public final i a() {
        return copy();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override 
    public final h m() {
        return concertStageTable;
    }

    /** Specify `ConcertStage`.`concert_stage_id` = [concertStageId]. */
    public final ConcertStageQueryBuilder whereTitle(String concertStageId) {
        // The cast assumes the inherited call hands back a builder of this class.
        return (ConcertStageQueryBuilder) a(concertStageTable.concertStageId, "=", concertStageId);
    }

}
