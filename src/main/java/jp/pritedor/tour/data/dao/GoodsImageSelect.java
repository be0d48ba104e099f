/*
 * Builds Orma SELECT queries over GoodsImage rows. Each selector keeps the GoodsImageTable it was
 * made with, and that table supplies both the WHERE column and the schema returned by getSchema.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

public final class GoodsImageSelect extends Selector<GoodsImage, GoodsImageSelect> {
    public final GoodsImageTable table;

    public GoodsImageSelect(OrmaConnection db, GoodsImageTable table) {
        super(db);

        this.table = table;
    }

    /**
     * Copy constructor used by clone(), so it never calls Object.clone.
     */
    private GoodsImageSelect(GoodsImageSelect query) {
        super(query);

        this.table = query.table;
    }

    @Override
    public final Selector clone() {
        // The copy made through the private constructor keeps the same table reference, so
        // conditions added to the clone still target GoodsImageTable columns.
        return copy();
    }

    private GoodsImageSelect copy() {
        return new GoodsImageSelect(this);
    }

    public final GoodsImageSelect whereGoodsId(String value) {
        // Adds an equality condition on the indexed goods_id column and returns the selector from
        // the inherited where call, so calls can be chained.
        return where(this.table.goodsId, "=", value);
    }

    @Override
    public final Schema getSchema() {
        return this.table;
    }
}
