package jp.pritedor.tour.data.dao;

import com.b.a.a.a.f;
import com.b.a.a.a.h;
import com.b.a.a.a.j;

/**
 * Only updateTimeBefore can be set. This builder defines no where method of its own.
 */
public final class DictionaryUpdateBuilder extends j<DictionaryEntity, DictionaryUpdateBuilder> {

    public final DictionaryTable dictionaryTable;

    public DictionaryUpdateBuilder(f dao, DictionaryTable dictionaryTable) {
        super(dao);
        this.dictionaryTable = dictionaryTable;
    }

    @Override 
    public final h m() {
        return dictionaryTable;
    }

    public DictionaryUpdateBuilder setUpdateTimeBefore(long updateTimeBefore) {
        a.put("`updateTimeBefore`", Long.valueOf(updateTimeBefore));
        return this;
    }

}
