/*
 * Describes the GoodsSalesVenue table for Orma and maps its rows to GoodsSalesVenue objects. The
 * three columns keep one order everywhere: name, concert_stage_id, then the sales_venue_id key.
 * The result column list, CREATE TABLE, INSERT, the cursor positions in newModelFromCursor and the
 * bind positions in bindArgs and convertToArgs all follow that order. The schema also supplies one
 * index statement on concert_stage_id, the column that GoodsSalesVenueWhere filters on.
 */
package jp.pritedor.tour.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.List;

public final class GoodsSalesVenueTable implements Schema {
    /**
     * Registered with Orma the first time the class is loaded, and kept as the shared instance.
     */
    public static final GoodsSalesVenueTable INSTANCE = Schemas.register(new GoodsSalesVenueTable());
    private final String alias = null;

    /**
     * Primary key; the mappers store it in the model's id field, and it comes last in every column
     * order.
     */
    public final ColumnDef<GoodsSalesVenue, String> venueId = new ColumnDef<GoodsSalesVenue, String>(this, "sales_venue_id", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {
    };
    /**
     * The only nullable column: null is bound with bindNull and read back through isNull.
     */
    public final ColumnDef<GoodsSalesVenue, String> name = new ColumnDef<GoodsSalesVenue, String>(this, "name", String.class, "TEXT", ColumnDef.NULLABLE) {
    };
    /**
     * The INDEXED flag matches the CREATE INDEX statement from getCreateIndexStatements; the
     * column is also NOT NULL in CREATE TABLE.
     */
    public final ColumnDef<GoodsSalesVenue, String> concertStageId = new ColumnDef<GoodsSalesVenue, String>(this, "concert_stage_id", String.class, "TEXT", ColumnDef.INDEXED) {
    };
    /**
     * Order name, concert_stage_id, sales_venue_id; cursor positions 0 to 2 in newModelFromCursor
     * depend on it.
     */
    private final String[] columns = {name.getQualifiedName(), concertStageId.getQualifiedName(), venueId.getQualifiedName()};

    /**
     * Position 0 is name (null when NULL), position 1 is concert_stage_id and position 2 is
     * sales_venue_id, which goes into id.
     */
    @Override
    public final Object newModelFromCursor(Cursor cursor) {
        GoodsSalesVenue model = new GoodsSalesVenue();
        model.name = (cursor.isNull(0) ? null : cursor.getString(0));
        model.concertStageId = cursor.getString(1);
        model.id = cursor.getString(2);
        return model;
    }

    /**
     * The bind index is the column position plus 1, so name binds at 1 and sales_venue_id at 3.
     */
    @Override
    public final void bindArgs(SQLiteStatement sqLiteStatement, Object model, boolean withoutAutoId) {
        GoodsSalesVenue goodsSalesVenue = (GoodsSalesVenue) model;
        if (goodsSalesVenue.name != null) {
            sqLiteStatement.bindString(1, goodsSalesVenue.name);
        } else {
            sqLiteStatement.bindNull(1);
        }
        sqLiteStatement.bindString(2, goodsSalesVenue.concertStageId);
        sqLiteStatement.bindString(3, goodsSalesVenue.id);
    }

    /**
     * Returns three values in column order; a null name leaves slot 0 null, and a null
     * concertStageId or id throws IllegalArgumentException.
     */
    @Override
    public final Object[] convertToArgs(Object model, boolean withoutAutoId) {
        GoodsSalesVenue goodsSalesVenue = (GoodsSalesVenue) model;
        Object[] result = new Object[3];
        if (goodsSalesVenue.name != null) {
            result[0] = goodsSalesVenue.name;
        }
        if (goodsSalesVenue.concertStageId == null) {
            throw new IllegalArgumentException("GoodsSalesVenue.concertStageId must not be null, or use @Nullable to declare it as NULL");
        }
        result[1] = goodsSalesVenue.concertStageId;
        if (goodsSalesVenue.id == null) {
            throw new IllegalArgumentException("GoodsSalesVenue.id must not be null, or use @Nullable to declare it as NULL");
        }
        result[2] = goodsSalesVenue.id;
        return result;
    }

    @Override
    public final String[] getDefaultResultColumns() {
        return this.columns;
    }

    @Override
    public final Class<GoodsSalesVenue> getModelClass() {
        return GoodsSalesVenue.class;
    }

    @Override
    public final String getTableName() {
        return "GoodsSalesVenue";
    }

    @Override
    public final String getEscapedTableName() {
        return "`GoodsSalesVenue`";
    }

    @Override
    public final String getEscapedTableAlias() {
        if (this.alias != null) {
            return "`" + this.alias + "`";
        }
        return null;
    }

    @Override
    public final String getSelectFromTableClause() {
        return "`GoodsSalesVenue`";
    }

    @Override
    public final String getCreateTableStatement() {
        // name is the only column without NOT NULL; the key column is declared last with PRIMARY
        // KEY.
        return "CREATE TABLE `GoodsSalesVenue` (`name` TEXT , `concert_stage_id` TEXT NOT NULL, `sales_venue_id` TEXT PRIMARY KEY)";
    }

    @Override
    public final String getInsertStatement() {
        return "INSERT INTO `GoodsSalesVenue` (`name`,`concert_stage_id`,`sales_venue_id`) VALUES (?,?,?)";
    }

    @Override
    public final List<String> getCreateIndexStatements() {
        // The index name follows the pattern index_<column>_on_<table>; it is created on
        // concert_stage_id to support lookups by stage.
        return Arrays.asList(new String[]{"CREATE INDEX `index_concert_stage_id_on_GoodsSalesVenue` ON `GoodsSalesVenue` (`concert_stage_id`)"});
    }

    public GoodsSalesVenueTable() {
    }
}
