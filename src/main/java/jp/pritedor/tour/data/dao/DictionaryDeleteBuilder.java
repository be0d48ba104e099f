package jp.pritedor.tour.data.dao;

import com.b.a.a.a.c_2;
import com.b.a.a.a.f;
import com.b.a.a.a.h;

/**
 * Delete builder for Dictionary. It adds no conditions of its own, only the table.
 */
public final class DictionaryDeleteBuilder extends c_2<DictionaryEntity, DictionaryDeleteBuilder> {

    final DictionaryTable dictionaryTable;

    public DictionaryDeleteBuilder(f dao, DictionaryTable dictionaryTable) {
        super(dao);
        this.dictionaryTable = dictionaryTable;
    }

    @Override 
    public final h m() {
        return dictionaryTable;
    }
}
