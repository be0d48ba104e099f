/*
 * Orma deleter for GoodsCategory rows. getSchema hands the base Deleter the GoodsCategoryTable
 * given at construction, and no filter helpers are added here.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

public final class GoodsCategoryDeleteBuilder extends Deleter<GoodsCategoryEntity, GoodsCategoryDeleteBuilder> {

    public final GoodsCategoryTable table;

    public GoodsCategoryDeleteBuilder(OrmaConnection dao, GoodsCategoryTable table) {
        super(dao);
        this.table = table;
    }

    @Override 
    public final Schema getSchema() {
        return table;
    }
}
