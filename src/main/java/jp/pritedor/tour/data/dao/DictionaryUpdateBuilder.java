/*
 * Orma updater for Dictionary rows that can set only updateTimeBefore. It puts the boxed value
 * into the inherited contents map and returns itself for chaining. Row conditions come from the
 * base Updater.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

public final class DictionaryUpdateBuilder extends Updater<DictionaryEntity, DictionaryUpdateBuilder> {

    public final DictionaryTable dictionaryTable;

    public DictionaryUpdateBuilder(OrmaConnection dao, DictionaryTable dictionaryTable) {
        super(dao);
        this.dictionaryTable = dictionaryTable;
    }

    @Override 
    public final Schema getSchema() {
        return dictionaryTable;
    }

    public DictionaryUpdateBuilder setUpdateTimeBefore(long updateTimeBefore) {
        contents.put("`updateTimeBefore`", Long.valueOf(updateTimeBefore));
        return this;
    }

}
