package jp.pritedor.tour.data.dao;

import com.b.a.a.a.c_2;
import com.b.a.a.a.f;
import com.b.a.a.a.h;

/**
 * Insert builder. m() hands the base class the GoodsImageTable it was built with.
 */
public final class GoodsImageInsert extends c_2<GoodsImage, GoodsImageInsert> {
    public final GoodsImageTable table;

    public GoodsImageInsert(f db, GoodsImageTable table) {
        super(db);

        this.table = table;
    }

    @Override // com.b.a.a.a.c_2
    public final h m() {
        return this.table;
    }
}
