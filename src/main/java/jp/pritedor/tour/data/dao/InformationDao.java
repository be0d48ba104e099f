/*
 * Orma schema for the Information table, mapping Information objects to three columns: message,
 * insertDate and the text primary key id. It supplies the create and insert SQL, binds fields to
 * statement slots 1 to 3, reads rows back by cursor index 0 to 2, and builds argument arrays. All
 * of these use the same order: message, insertDate, id. Information.flag has no column, so it is
 * never stored and is false on every object read back.
 */
package jp.pritedor.tour.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Collections;
import java.util.List;

public final class InformationDao implements Schema<Information> {
  /**
   * Registered singleton; AppDatabase lists it and InformationQueryBuilder uses it as its schema.
   */
  public static final InformationDao INSTANCE = Schemas.register(new InformationDao());

  private final String alias = null;

  public final ColumnDef<Information, String> id =
      new ColumnDef<Information, String>(this, "id", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {};

  public final ColumnDef<Information, String> message =
      new ColumnDef<Information, String>(this, "message", String.class, "TEXT", ColumnDef.NULLABLE) {};

  /**
   * Stored as INTEGER NOT NULL; orderByInsertDateDesc sorts on this column.
   */
  public final ColumnDef<Information, Long> insertDate =
      new ColumnDef<Information, Long>(this, "insertDate", long.class, "INTEGER", 0) {};

  private final String[] allColumns = {message.getQualifiedName(),
      insertDate.getQualifiedName(), id.getQualifiedName()};

  public InformationDao() {
  }

  @Override public final String getTableName() {
    return "Information";
  }

  @Override public final Class<Information> getModelClass() {
    return Information.class;
  }

  @Override public final String getEscapedTableName() {
    return "`Information`";
  }

  @Override public final String getEscapedTableAlias() {
    return alias != null ? "`" + alias + "`" : null;
  }

  @Override public final String getSelectFromTableClause() {
    return "`Information`";
  }

  @Override public final String[] getDefaultResultColumns() {
    return allColumns;
  }

  @Override public final String getCreateTableStatement() {
    return "CREATE TABLE `Information` (`message` TEXT , `insertDate` INTEGER NOT NULL, `id` TEXT PRIMARY KEY)";
  }

  @Override public final String getInsertStatement() {
    return new StringBuilder().append("INSERT")
        .append(" INTO `Information` (`message`,`insertDate`,`id`) VALUES (?,?,?)")
        .toString();
  }

  @Override public final List<String> getCreateIndexStatements() {
    // No column is INDEXED, so no index statements are produced.
    return Collections.emptyList();
  }

  /**
   * message binds NULL when absent. id goes through bindString with no null branch.
   */
  @Override public final void bindArgs(SQLiteStatement stmt, Information entity, boolean asInsert) {
    if (entity.message != null) {
      stmt.bindString(1, entity.message);
    } else {
      stmt.bindNull(1);
    }
    stmt.bindLong(2, entity.insertDate);
    stmt.bindString(3, entity.id);
  }

  @Override public final Object newModelFromCursor(Cursor cursor) {
    Information entity = new Information();
    entity.message = cursor.isNull(0) ? null : cursor.getString(0);
    entity.insertDate = cursor.getLong(1);
    entity.id = cursor.getString(2);
    return entity;
  }

  /**
   * An absent message leaves index 0 null, while a null id throws IllegalArgumentException.
   */
  @Override public final Object[] convertToArgs(Information entity, boolean isInsert) {
    final Object[] result = new Object[3];
    if (entity.message != null) {
      result[0] = entity.message;
    }
    result[1] = entity.insertDate;
    if (entity.id != null) {
      result[2] = entity.id;
    } else {
      throw new IllegalArgumentException("Information.id must not be null, or use @Nullable to declare it as NULL");
    }
    return result;
  }
}
