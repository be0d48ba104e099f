/*
 * Orma selector over the Dictionary table that returns DictionaryEntity objects. It adds no
 * filters of its own, so conditions come from the base Selector. clone() builds a new selector
 * from this one that shares the same table.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

public final class DictionaryQueryBuilder extends Selector<DictionaryEntity, DictionaryQueryBuilder> {

    final DictionaryTable dictionaryTable;

    public DictionaryQueryBuilder(OrmaConnection dao, DictionaryTable dictionaryTable) {
        super(dao);
        this.dictionaryTable = dictionaryTable;
    }

    /**
     * Copy constructor behind clone(). The copy shares the table instance.
     */
    private DictionaryQueryBuilder(DictionaryQueryBuilder other) {
        super(other);
        this.dictionaryTable = other.dictionaryTable;
    }

    private DictionaryQueryBuilder copy() {
        return new DictionaryQueryBuilder(this);
    }

    @Override
    public final Selector clone() {
        return copy();
    }

    @Override 
    public final Schema getSchema() {
        return dictionaryTable;
    }
}
