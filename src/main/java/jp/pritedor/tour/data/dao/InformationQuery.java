package jp.pritedor.tour.data.dao;

import com.b.a.a.a.c_2;
import com.b.a.a.a.f;
import com.b.a.a.a.h;

/**
 * Query type tied to the Information table through its dao.
 */
public final class InformationQuery extends c_2<Information, InformationQuery> {
  final InformationDao dao;

  public InformationQuery(f db, InformationDao dao) {
    super(db);
    this.dao = dao;
  }

  @Override public final h<Information> m() {
    return dao;
  }
}
