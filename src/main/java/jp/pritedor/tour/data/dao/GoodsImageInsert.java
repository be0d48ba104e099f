package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

/**
 * Insert builder. getSchema() hands the base class the GoodsImageTable it was built with.
 */
public final class GoodsImageInsert extends Deleter<GoodsImage, GoodsImageInsert> {
    public final GoodsImageTable table;

    public GoodsImageInsert(OrmaConnection db, GoodsImageTable table) {
        super(db);

        this.table = table;
    }

    @Override
    public final Schema getSchema() {
        return this.table;
    }
}
