package jp.pritedor.tour.data.dao;

import com.b.a.a.a.f;
import com.b.a.a.a.h;
import com.b.a.a.a.i;

public final class GoodsImageSelect extends i<GoodsImage, GoodsImageSelect> {
    public final GoodsImageTable table;

    public GoodsImageSelect(f db, GoodsImageTable table) {
        super(db);

        this.table = table;
    }

    /**
     * Copy constructor used by both a() and clone(), so neither one calls Object.clone.
     */
    private GoodsImageSelect(GoodsImageSelect query) {
        super(query);

        this.table = query.table;
    }

    @Override // com.b.a.a.a.i
    public final i a() {
        return copy();
    }

    private GoodsImageSelect copy() {
        return new GoodsImageSelect(this);
    }

    public final GoodsImageSelect whereGoodsId(String value) {
        // The cast assumes the base method returns a GoodsImageSelect.
        return (GoodsImageSelect) a(this.table.goodsId, "=", value);
    }

    @Override // com.b.a.a.a.i
    public final Object clone() throws CloneNotSupportedException {
        // Never throws CloneNotSupportedException, because it builds a copy directly.
        return copy();
    }

    @Override
    public final h m() {
        return this.table;
    }
}
