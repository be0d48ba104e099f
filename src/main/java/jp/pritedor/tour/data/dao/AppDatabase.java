/*
 * Builds an Orma-backed SQLite database from a fixed list of table schemas and hands out per-table
 * query, update, delete and insert helpers. Builder fills in a trace listener and a migration
 * engine. It then wraps itself and the static daos list in an OrmaConnection. Every helper made by
 * an AppDatabase shares that one connection. Callers configure a builder, call build(), and use
 * the factory methods on the result. Each factory call creates a fresh helper, so helpers are not
 * shared between calls.
 */
package jp.pritedor.tour.data.dao;

import android.content.Context;

import com.github.gfx.android.orma.Inserter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.OrmaDatabaseBuilderBase;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.migration.SchemaDiffMigration;
import com.github.gfx.android.orma.migration.TraceListener;

import java.util.Arrays;
import java.util.List;

public final class AppDatabase {

  /**
   * Database name returned by Builder.getSchemaHash(). It is a public mutable static that build()
   * reads, so
   * any change must happen before build().
   */
  public static String databaseName = "EE8D4F2624F4EB7AD8BE1B6EBC2783F1E08D2F8B2FF2D723094DA2240514B98B";

  /**
   * Every table handler passed to the OrmaConnection on each build().
   */
  public final static List<Schema<?>> daos = Arrays.asList(QRCodeTable.INSTANCE,
          AppInformationTable.INSTANCE,
          ConcertStageTable.INSTANCE,
          GoodsDao.INSTANCE,
          UserTable.INSTANCE,
          GoodsCategoryTable.INSTANCE,
          GoodsImageTable.INSTANCE,
          InformationDao.INSTANCE,
          DictionaryTable.INSTANCE,
          GoodsSalesDateTable.INSTANCE,
          GoodsSalesVenueTable.INSTANCE,
          QrCodeGoodsDao.INSTANCE);

  /**
   * Extends Orma's builder base; build() reads and fills the inherited traceListener, trace,
   * migrationBuilder, migrationEngine and context fields.
   */
  public static final class Builder extends OrmaDatabaseBuilderBase<Builder> {
    public Builder(Context context) {
      super(context);
    }

    /**
     * The same value is passed to the migration engine as its schema hash in both branches of
     * build(). Changing databaseName therefore also changes the hash the migration engine works
     * from.
     */
    @Override protected final String getSchemaHash() {
      return databaseName;
    }

    /**
     * Defaults apply only to fields still null, so values set on the builder beforehand are kept.
     * When migrationBuilder is non-null, migrationEngine comes from it instead of the default
     * constructor.
     */
    public final AppDatabase build() {
      // The trace listener is settled first because both migration branches below pass it on.
      if (traceListener == null) {
        traceListener = trace ? TraceListener.LOGCAT : TraceListener.EMPTY;
      }
      // A supplied migrationBuilder wins outright: it also replaces a migrationEngine that was
      // already set on the builder.
      if (migrationBuilder != null) {
        migrationBuilder.traceListener = traceListener;
        migrationBuilder.schemaHash = getSchemaHash();
        migrationEngine = migrationBuilder.build();
      } else if (migrationEngine == null) {
        // Reached only when there is neither a migrationBuilder nor a preset engine.
        migrationEngine = new SchemaDiffMigration(context, getSchemaHash(), traceListener);
      }
      // Each build() wraps a new OrmaConnection around the same static daos list.
      return new AppDatabase(new OrmaConnection(this, daos));
    }
  }

  /**
   * The single connection that every factory method below passes to the helper it creates.
   */
  public final OrmaConnection database;

  public AppDatabase(OrmaConnection database) {
    this.database = database;
  }

  /**
   * Equivalent to new Builder(context); each call starts a fresh, unconfigured builder.
   */
  public static Builder builder(Context context) {
    return new Builder(context);
  }

  /**
   * A new Inserter is created for each call; the returned long comes straight from
   * Inserter.execute.
   */
  public final long insert(AppInformationEntity entity) {
    return new Inserter<>(database, AppInformationTable.INSTANCE).execute(entity);
  }

  /**
   * Same pattern as the AppInformationEntity overload, but routed to QRCodeTable.
   */
  public final long insert(QrCodeInfo qrCodeInfo) {
    return new Inserter<>(database, QRCodeTable.INSTANCE).execute(qrCodeInfo);
  }

  public final QRCodeFilter qrCodeQuery() {
    return new QRCodeFilter(database, QRCodeTable.INSTANCE);
  }

  /**
   * Runs body through the connection's transactionSync; helpers from this object that are used
   * inside body go through that same connection.
   */
  public final void runInTransaction(Runnable body) {
    database.transactionSync(body);
  }

  public final AppInformationFilter appInformationQuery() {
    return new AppInformationFilter(database, AppInformationTable.INSTANCE);
  }

  public final AppInformationUpdate appInformationUpdate() {
    return new AppInformationUpdate(database, AppInformationTable.INSTANCE);
  }

  public final ConcertStageQueryBuilder concertStageQuery() {
    return new ConcertStageQueryBuilder(database, ConcertStageTable.INSTANCE);
  }

  public final ConcertStageUpdateBuilder concertStageUpdate() {
    return new ConcertStageUpdateBuilder(database, ConcertStageTable.INSTANCE);
  }

  public final GoodsQueryBuilder goodsQuery() {
    return new GoodsQueryBuilder(database, GoodsDao.INSTANCE);
  }

  public final GoodsUpdateBuilder goodsUpdate() {
    return new GoodsUpdateBuilder(database, GoodsDao.INSTANCE);
  }

  public final GoodsDeleteBuilder goodsDelete() {
    return new GoodsDeleteBuilder(database, GoodsDao.INSTANCE);
  }

  public final UserFilter userQuery() {
    return new UserFilter(database, UserTable.INSTANCE);
  }

  public final UserUpdate userUpdate() {
    return new UserUpdate(database, UserTable.INSTANCE);
  }

  public final GoodsCategoryQueryBuilder goodsCategoryQuery() {
    return new GoodsCategoryQueryBuilder(database, GoodsCategoryTable.INSTANCE);
  }

  public final GoodsCategoryUpdateBuilder goodsCategoryUpdate() {
    return new GoodsCategoryUpdateBuilder(database, GoodsCategoryTable.INSTANCE);
  }

  public final GoodsImageSelect goodsImageQuery() {
    return new GoodsImageSelect(database, GoodsImageTable.INSTANCE);
  }

  public final GoodsImageUpdate goodsImageUpdate() {
    return new GoodsImageUpdate(database, GoodsImageTable.INSTANCE);
  }

  public final GoodsImageDelete goodsImageDelete() {
    return new GoodsImageDelete(database, GoodsImageTable.INSTANCE);
  }

  public final InformationQueryBuilder informationQuery() {
    return new InformationQueryBuilder(database, InformationDao.INSTANCE);
  }

  public final DictionaryQueryBuilder dictionaryQuery() {
    return new DictionaryQueryBuilder(database, DictionaryTable.INSTANCE);
  }

  public final GoodsSalesDateWhere goodsSalesDateQuery() {
    return new GoodsSalesDateWhere(database, GoodsSalesDateTable.INSTANCE);
  }

  public final GoodsSalesDateDelete goodsSalesDateDelete() {
    return new GoodsSalesDateDelete(database, GoodsSalesDateTable.INSTANCE);
  }

  public final GoodsSalesVenueWhere goodsSalesVenueQuery() {
    return new GoodsSalesVenueWhere(database, GoodsSalesVenueTable.INSTANCE);
  }

  public final GoodsSalesVenueDelete goodsSalesVenueDelete() {
    return new GoodsSalesVenueDelete(database, GoodsSalesVenueTable.INSTANCE);
  }

  /**
   * Query helper for QrCodeGoods rows, built on the QrCodeGoodsDao schema that also backs
   * qrCodeGoodsDelete and qrCodeGoodsInsert.
   */
  public final IdFilter qrCodeGoodsQuery() {
    return new IdFilter(database, QrCodeGoodsDao.INSTANCE);
  }

  public final QrCodeGoodsDelete qrCodeGoodsDelete() {
    return new QrCodeGoodsDelete(database, QrCodeGoodsDao.INSTANCE);
  }

  /**
   * Returns a new Inserter on every call.
   */
  public final Inserter<QrCodeGoods> qrCodeGoodsInsert() {
    return new Inserter<>(database, QrCodeGoodsDao.INSTANCE);
  }
}
