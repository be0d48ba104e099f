package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

/**
 * Chained builder whose where methods record column values in the inherited map a. Each returns
 * this, so calls can be chained.
 */
public final class GoodsImageFilter extends Updater<GoodsCategoryEntity, GoodsImageFilter> {
    final GoodsCategoryTable table;

    public GoodsImageFilter(OrmaConnection db, GoodsCategoryTable table) {
        super(db);

        this.table = table;
    }

    public final GoodsImageFilter imageFileUpdateDate(long value) {
        this.contents.put("`image_file_update_date`", Long.valueOf(value));
        return this;
    }

    public final GoodsImageFilter imageFileName(String value) {
        // A null name is stored with putNull, so null becomes an explicit column entry rather than
        // a skipped one.
        if (value == null) {
            this.contents.putNull("`image_file_name`");
        } else {
            this.contents.put("`image_file_name`", value);
        }
        return this;
    }

    public final GoodsImageFilter setImageFileUpdateDateBefore(long value) {
        this.contents.put("`image_file_update_date_before`", Long.valueOf(value));
        return this;
    }

    public final GoodsImageFilter name(String value) {
        if (value == null) {
            this.contents.putNull("`name`");
        } else {
            this.contents.put("`name`", value);
        }
        return this;
    }

    public final GoodsImageFilter salesVenueId(String value) {
        this.contents.put("`sales_venue_id`", value);
        return this;
    }

    public final GoodsImageFilter whereGoodsCategoryId(String value) {
        return where(this.table.goodsCategoryId, "=", value);
    }

    @Override
    public final Schema getSchema() {
        return this.table;
    }
}
