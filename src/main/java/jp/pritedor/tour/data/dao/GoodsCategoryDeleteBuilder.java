package jp.pritedor.tour.data.dao;

import com.b.a.a.a.c_2;
import com.b.a.a.a.f;
import com.b.a.a.a.h;

/**
 * Delete builder for GoodsCategory. It adds no conditions of its own, only the table.
 */
public final class GoodsCategoryDeleteBuilder extends c_2<GoodsCategoryEntity, GoodsCategoryDeleteBuilder> {

    public final GoodsCategoryTable goodsCategoryTable;

    public GoodsCategoryDeleteBuilder(f dao, GoodsCategoryTable goodsCategoryTable) {
        super(dao);
        this.goodsCategoryTable = goodsCategoryTable;
    }

    @Override 
    public final h m() {
        return goodsCategoryTable;
    }
}
