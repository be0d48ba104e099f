/*
 * A delete builder over GoodsImage rows: the Orma connection goes to the Deleter base and the
 * table is kept here. ImageRemovalConsumer gets one from AppDatabase, filters on table.id and then
 * calls execute().
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

/**
 * Delete builder. getSchema() hands the base class the GoodsImageTable it was built with.
 */
public final class GoodsImageDelete extends Deleter<GoodsImage, GoodsImageDelete> {
    public final GoodsImageTable table;

    public GoodsImageDelete(OrmaConnection db, GoodsImageTable table) {
        super(db);

        this.table = table;
    }

    @Override
    public final Schema getSchema() {
        return this.table;
    }
}
