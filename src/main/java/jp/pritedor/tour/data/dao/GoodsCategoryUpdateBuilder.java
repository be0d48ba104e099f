/*
 * Builds an Orma update on the goods category table. Each setter records one quoted column with
 * its value, and whereGoodsCategoryId adds a condition through the base where. The base Updater
 * runs the update against the table from getSchema. Calling a setter twice for one column keeps
 * the last value, since contents is keyed by column name.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

/**
 * Chained builder whose setters record column values in the inherited contents map. Each returns
 * this, so calls can be chained.
 */
public final class GoodsCategoryUpdateBuilder extends Updater<GoodsCategoryEntity, GoodsCategoryUpdateBuilder> {
    final GoodsCategoryTable table;

    public GoodsCategoryUpdateBuilder(OrmaConnection db, GoodsCategoryTable table) {
        super(db);

        this.table = table;
    }

    public final GoodsCategoryUpdateBuilder imageFileUpdateDate(long value) {
        // The long is boxed with Long.valueOf, because contents takes object values.
        this.contents.put("`image_file_update_date`", Long.valueOf(value));
        return this;
    }

    public final GoodsCategoryUpdateBuilder imageFileName(String value) {
        // A null name is stored with putNull, so null becomes an explicit column entry rather than
        // a skipped one.
        if (value == null) {
            this.contents.putNull("`image_file_name`");
        } else {
            this.contents.put("`image_file_name`", value);
        }
        return this;
    }

    /**
     * Writes the image_file_update_date_before column, not image_file_update_date.
     */
    public final GoodsCategoryUpdateBuilder setImageFileUpdateDateBefore(long value) {
        this.contents.put("`image_file_update_date_before`", Long.valueOf(value));
        return this;
    }

    public final GoodsCategoryUpdateBuilder name(String value) {
        if (value == null) {
            this.contents.putNull("`name`");
        } else {
            this.contents.put("`name`", value);
        }
        return this;
    }

    public final GoodsCategoryUpdateBuilder salesVenueId(String value) {
        // This setter has no null branch; a null value goes to put as given.
        this.contents.put("`sales_venue_id`", value);
        return this;
    }

    public final GoodsCategoryUpdateBuilder whereGoodsCategoryId(String value) {
        // Returns the result of where, so the chain continues on this builder.
        return where(this.table.goodsCategoryId, "=", value);
    }

    @Override
    public final Schema getSchema() {
        return this.table;
    }
}
