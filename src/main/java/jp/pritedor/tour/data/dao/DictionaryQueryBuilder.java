package jp.pritedor.tour.data.dao;

import com.b.a.a.a.f;
import com.b.a.a.a.h;
import com.b.a.a.a.i;

public final class DictionaryQueryBuilder extends i<DictionaryEntity, DictionaryQueryBuilder> {

    final DictionaryTable dictionaryTable;

    public DictionaryQueryBuilder(f dao, DictionaryTable dictionaryTable) {
        super(dao);
        this.dictionaryTable = dictionaryTable;
    }

    /**
     * Copy constructor behind a() and clone(). The copy shares the table instance.
     */
    private DictionaryQueryBuilder(DictionaryQueryBuilder other) {
        super(other);
        this.dictionaryTable = other.dictionaryTable;
    }

    private DictionaryQueryBuilder copy() {
        return new DictionaryQueryBuilder(this);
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
        return dictionaryTable;
    }
}
