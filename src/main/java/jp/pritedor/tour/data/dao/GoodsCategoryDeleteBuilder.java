package jp.pritedor.tour.data.dao;

import com.b.a.a.a.c_2;
import com.b.a.a.a.f;
import com.b.a.a.a.h;

/**
 * Delete builder for GoodsCategory. It adds no conditions of its own, only the table.
 */
public final class GoodsCategoryDeleteBuilder extends c_2<GoodsCategoryEntity, GoodsCategoryDeleteBuilder> {

    public final GoodsCategoryTable table;

    public GoodsCategoryDeleteBuilder(f dao, GoodsCategoryTable table) {
        super(dao);
        this.table = table;
    }

    @Override 
    public final h m() {
        return table;
    }
}
