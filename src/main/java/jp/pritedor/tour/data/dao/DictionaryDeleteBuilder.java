/*
 * Orma deleter for Dictionary rows. Its only addition is getSchema, which hands the base Deleter
 * the DictionaryTable it was built with, so deletes target that table.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

public final class DictionaryDeleteBuilder extends Deleter<DictionaryEntity, DictionaryDeleteBuilder> {

    final DictionaryTable dictionaryTable;

    public DictionaryDeleteBuilder(OrmaConnection dao, DictionaryTable dictionaryTable) {
        super(dao);
        this.dictionaryTable = dictionaryTable;
    }

    @Override 
    public final Schema getSchema() {
        return dictionaryTable;
    }
}
