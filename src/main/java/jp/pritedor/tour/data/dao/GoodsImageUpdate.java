package jp.pritedor.tour.data.dao;

import com.b.a.a.a.f;
import com.b.a.a.a.h;
import com.b.a.a.a.j;

/**
 * Each setter stages a column value in the inherited map a and returns this for chaining. Keys
 * must match GoodsImageTable column names.
 */
public final class GoodsImageUpdate extends j<GoodsImage, GoodsImageUpdate> {
    public final GoodsImageTable table;

    public GoodsImageUpdate(f db, GoodsImageTable table) {
        super(db);

        this.table = table;
    }

    public final GoodsImageUpdate setSortOrder(int value) {
        // The column is named sortOrder, not sort_order, as created in GoodsImageTable.
        this.a.put("`sortOrder`", Integer.valueOf(value));
        return this;
    }

    public final GoodsImageUpdate setImageFileUpdateDate(long value) {
        this.a.put("`image_file_update_date`", Long.valueOf(value));
        return this;
    }

    public final GoodsImageUpdate setZoomableFlag(boolean value) {
        // The table reader treats any nonzero stored value as true.
        this.a.put("`zoomable_flag`", Boolean.valueOf(value));
        return this;
    }

    public final GoodsImageUpdate setImageFileUpdateDateBefore(long value) {
        this.a.put("`image_file_update_date_before`", Long.valueOf(value));
        return this;
    }

    @Override // com.b.a.a.a.j
    public final h m() {
        return this.table;
    }
}
