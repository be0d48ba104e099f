package jp.pritedor.tour.data.dao;

import com.b.a.a.a.b_2;
import com.b.a.a.a.e;
import com.b.a.a.a.f;
import com.b.a.a.a.h;
import com.b.a.a.a.i;

/**
 * Query builder over Information. a() and clone() both return a new builder made by the copy
 * constructor, with the same dao.
 */
public final class InformationQueryBuilder extends i<Information, InformationQueryBuilder> {
  final InformationDao dao;

  public InformationQueryBuilder(f db, InformationDao dao) {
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

  @Override public final i a() {
    return copy();
  }

  /**
   * Clones this query.
   */
  @Override public final Object clone() throws CloneNotSupportedException {
    return copy();
  }

  @Override public final h<Information> m() {
    return dao;

  }

  /**
   * Adds an ordering on the insertDate column.
   */
  public final InformationQueryBuilder orderByInsertDateDesc() {
    final b_2<Information, Long> column = dao.insertDate;
    return (InformationQueryBuilder) this.a(new e<Information>(column, e.b));
  }
}
