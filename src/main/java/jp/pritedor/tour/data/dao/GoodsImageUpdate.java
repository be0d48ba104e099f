/*
 * Builds Orma UPDATE statements for GoodsImage rows by staging column values in a map that Updater
 * inherits and that is keyed by backtick-escaped column names. Only sortOrder, the two update
 * dates and the zoomable flag can be set here; image_file_name and goods_id have no setter.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

/**
 * Each setter stages a column value in the inherited contents map and returns this for chaining.
 * Keys must match GoodsImageTable column names.
 */
public final class GoodsImageUpdate extends Updater<GoodsImage, GoodsImageUpdate> {
    public final GoodsImageTable table;

    public GoodsImageUpdate(OrmaConnection db, GoodsImageTable table) {
        super(db);

        this.table = table;
    }

    public final GoodsImageUpdate setSortOrder(int value) {
        // The key keeps the camel-case sortOrder spelling used in the table's DDL.
        this.contents.put("`sortOrder`", Integer.valueOf(value));
        return this;
    }

    public final GoodsImageUpdate setImageFileUpdateDate(long value) {
        this.contents.put("`image_file_update_date`", Long.valueOf(value));
        return this;
    }

    public final GoodsImageUpdate setZoomableFlag(boolean value) {
        // Puts a Boolean object in the map, while GoodsImageTable.convertToArgs writes this column
        // as 1 or 0.
        this.contents.put("`zoomable_flag`", Boolean.valueOf(value));
        return this;
    }

    public final GoodsImageUpdate setImageFileUpdateDateBefore(long value) {
        this.contents.put("`image_file_update_date_before`", Long.valueOf(value));
        return this;
    }

    @Override
    public final Schema getSchema() {
        return this.table;
    }
}
