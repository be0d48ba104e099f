/*
 * Chainable SELECT builder for Information rows over one connection and the InformationDao schema.
 * It offers one helper that sorts rows newest first by insertDate.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrderSpec;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

/**
 * Query builder over Information. clone() returns a new builder made by the copy
 * constructor, with the same dao.
 */
public final class InformationQueryBuilder extends Selector<Information, InformationQueryBuilder> {
  final InformationDao dao;

  public InformationQueryBuilder(OrmaConnection db, InformationDao dao) {
    super(db);
    this.dao = dao;
  }

  private InformationQueryBuilder(InformationQueryBuilder src) {
    super(src);
    this.dao = src.dao;
  }

  private InformationQueryBuilder copy() {
    return new InformationQueryBuilder(this);
  }

  @Override public final Selector clone() {
    return copy();
  }

  @Override public final Schema<Information> getSchema() {
    return dao;

  }

  /**
   * Adds a descending order on insertDate and returns the builder. For example, rows with
   * insertDate 300, 100 and 200 come back as 300, 200, 100.
   */
  public final InformationQueryBuilder orderByInsertDateDesc() {
    final ColumnDef<Information, Long> column = dao.insertDate;
    return this.orderBy(new OrderSpec<Information>(column, OrderSpec.DESC));
  }
}
