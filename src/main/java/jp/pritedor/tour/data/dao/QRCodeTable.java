/*
 * Describes the QRCode table to Orma and converts between its rows and QrCodeInfo objects. The
 * entity fields name, code, title and description map by position to the columns salesVenueId,
 * name, image_name and concert_stage_id, with id last; allColumns, newModelFromCursor(Cursor),
 * both bind methods and the INSERT SQL keep that order. QRCodeFilter and QRCodeUpdate use this
 * schema for column names, and the two INDEXED columns get the indexes returned by
 * getCreateIndexStatements().
 */
package jp.pritedor.tour.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.List;

public final class QRCodeTable implements Schema {

    /**
     * Created and registered with Schemas.register on first class initialization; the returned
     * value is the shared schema.
     */
    public static final QRCodeTable INSTANCE = Schemas.register(new QRCodeTable());

    private final String alias = null;

    /**
     * Flagged PRIMARY_KEY only, without AUTOINCREMENT or AUTO_VALUE, so the id comes from the
     * entity on every insert.
     */
    public final ColumnDef<QrCodeInfo, Long> id = new ColumnDef<QrCodeInfo, Long>(
            this, "id", Long.TYPE, "INTEGER", ColumnDef.PRIMARY_KEY) {
    };

    public final ColumnDef<QrCodeInfo, String> salesVenueIdProperty =
            new ColumnDef<QrCodeInfo, String>(
                    this, "salesVenueId", String.class, "TEXT", ColumnDef.INDEXED) {
            };

    public final ColumnDef<QrCodeInfo, String> nameProperty =
            new ColumnDef<QrCodeInfo, String>(
                    this, "name", String.class, "TEXT", 0) {
            };

    public final ColumnDef<QrCodeInfo, String> imageNameProperty =
            new ColumnDef<QrCodeInfo, String>(
                    this, "image_name", String.class, "TEXT", 0) {
            };

    /**
     * The field is named spotId but defines the concert_stage_id column, which
     * QrCodeInfo.description fills.
     */
    public final ColumnDef<QrCodeInfo, String> spotId =
            new ColumnDef<QrCodeInfo, String>(
                    this, "concert_stage_id", String.class, "TEXT", ColumnDef.INDEXED) {
            };

    /**
     * newModelFromCursor(Cursor) reads by these positions: the four TEXT columns at 0 to 3 and id
     * at 4.
     */
    private final String[] allColumns =
            {
                    salesVenueIdProperty.getQualifiedName(),
                    nameProperty.getQualifiedName(),
                    imageNameProperty.getQualifiedName(),
                    spotId.getQualifiedName(),
                    id.getQualifiedName()
            };

    @Override
    public Class<QrCodeInfo> getModelClass() {
        return QrCodeInfo.class;
    }

    /**
     * Reads by position, so the cursor must use getDefaultResultColumns() as its projection; the
     * TEXT reads are not checked for null, which fits the NOT NULL constraints on these columns.
     */
    @Override
    public Object newModelFromCursor(Cursor cursor) {
        final QrCodeInfo entity = new QrCodeInfo();
        entity.name = cursor.getString(0);
        entity.code = cursor.getString(1);
        entity.title = cursor.getString(2);
        entity.description = cursor.getString(3);
        entity.id = cursor.getLong(4);
        return entity;
    }

    /**
     * All five values are always bound, including id, whatever addPrimaryKey says; this matches
     * the five placeholders of getInsertStatement(). bindString rejects a null value with
     * IllegalArgumentException.
     */
    @Override
    public void bindArgs(SQLiteStatement stmt, Object model, boolean addPrimaryKey) {
        final QrCodeInfo entity = (QrCodeInfo) model;
        stmt.bindString(1, entity.name);
        stmt.bindString(2, entity.code);
        stmt.bindString(3, entity.title);
        stmt.bindString(4, entity.description);
        stmt.bindLong(5, entity.id);
    }

    /**
     * Checks each TEXT value in column order and throws IllegalArgumentException at the first
     * null, so a model with both name and title null reports only the salesVenueId message.
     * addPrimaryKey is ignored: the array always has five slots with id at index 4.
     */
    @Override
    public Object[] convertToArgs(Object model, boolean addPrimaryKey) {
        final QrCodeInfo entity = (QrCodeInfo) model;
        final Object[] result = new Object[5];
        if (entity.name == null) {
            throw new IllegalArgumentException(
                    "QRCode.salesVenueId must not be null, or use @Nullable to declare it as NULL");
        }
        result[0] = entity.name;
        if (entity.code == null) {
            throw new IllegalArgumentException(
                    "QRCode.name must not be null, or use @Nullable to declare it as NULL");
        }
        result[1] = entity.code;
        if (entity.title == null) {
            throw new IllegalArgumentException(
                    "QRCode.qrImageName must not be null, or use @Nullable to declare it as NULL");
        }
        result[2] = entity.title;
        if (entity.description == null) {
            throw new IllegalArgumentException(
                    "QRCode.concertStageId must not be null, or use @Nullable to declare it as NULL");
        }
        result[3] = entity.description;
        result[4] = entity.id;
        return result;
    }

    @Override
    public String getTableName() {
        return "QRCode";
    }

    @Override
    public String getEscapedTableName() {
        return "`QRCode`";
    }

    @Override
    public String getEscapedTableAlias() {
        return alias != null ? '`' + alias + '`' : null;
    }

    @Override
    public String getSelectFromTableClause() {
        // No alias or join: the FROM clause is just the escaped name.
        return getEscapedTableName();
    }

    @Override
    public String[] getDefaultResultColumns() {
        // Returns the field array itself; writing into it changes the select list and so the
        // positions newModelFromCursor(Cursor) reads.
        return allColumns;
    }

    /**
     * id is INTEGER PRIMARY KEY without AUTOINCREMENT, so the given id is stored as is. A
     * duplicate id makes the plain INSERT from getInsertStatement() fail.
     */
    @Override
    public String getCreateTableStatement() {
        return "CREATE TABLE `QRCode` ("
                + "`salesVenueId` TEXT NOT NULL"
                + ", `name` TEXT NOT NULL"
                + ", `image_name` TEXT NOT NULL"
                + ", `concert_stage_id` TEXT NOT NULL"
                + ", `id` INTEGER PRIMARY KEY"
                + ")";
    }

    @Override
    public String getInsertStatement() {
        // id is listed with the other columns, so the caller's id is stored as given; placeholders
        // 1 to 5 follow allColumns order.
        return "INSERT"
                + " INTO `QRCode` ("
                + "`salesVenueId`"
                + ",`name`"
                + ",`image_name`"
                + ",`concert_stage_id`"
                + ",`id`"
                + ") VALUES (?,?,?,?,?)";
    }

    @Override
    public List<String> getCreateIndexStatements() {
        // One index per INDEXED column, salesVenueId and concert_stage_id, serving equality
        // lookups such as QRCodeFilter.bySalesVenueId.
        return Arrays.asList("CREATE INDEX `index_salesVenueId_on_QRCode` ON `QRCode` (`salesVenueId`)",
                "CREATE INDEX `index_concert_stage_id_on_QRCode` ON `QRCode` (`concert_stage_id`)");
    }
}
