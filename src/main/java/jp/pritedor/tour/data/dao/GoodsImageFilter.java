package jp.pritedor.tour.data.dao;

import com.b.a.a.a.f;
import com.b.a.a.a.h;
import com.b.a.a.a.j;

/**
 * Chained builder whose where methods record column values in the inherited map a. Each returns
 * this, so calls can be chained.
 */
public final class GoodsImageFilter extends j<GoodsCategoryEntity, GoodsImageFilter> {
    final GoodsCategoryTable table;

    public GoodsImageFilter(f db, GoodsCategoryTable table) {
        super(db);

        this.table = table;
    }

    public final GoodsImageFilter imageFileUpdateDate(long value) {
        this.a.put("`image_file_update_date`", Long.valueOf(value));
        return this;
    }

    public final GoodsImageFilter imageFileName(String value) {
        // A null name is stored with putNull, so null becomes an explicit column entry rather than
        // a skipped one.
        if (value == null) {
            this.a.putNull("`image_file_name`");
        } else {
            this.a.put("`image_file_name`", value);
        }
        return this;
    }

    public final GoodsImageFilter setImageFileUpdateDateBefore(long value) {
        this.a.put("`image_file_update_date_before`", Long.valueOf(value));
        return this;
    }

    public final GoodsImageFilter name(String value) {
        if (value == null) {
            this.a.putNull("`name`");
        } else {
            this.a.put("`name`", value);
        }
        return this;
    }

    public final GoodsImageFilter salesVenueId(String value) {
        this.a.put("`sales_venue_id`", value);
        return this;
    }

    public final GoodsImageFilter whereGoodsCategoryId(String value) {
        return a(this.table.goodsCategoryId, "=", value);
    }

    @Override // com.b.a.a.a.j
    public final h m() {
        return this.table;
    }
}
