package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

/**
 * Query type tied to the Information table through its dao.
 */
public final class InformationQuery extends Deleter<Information, InformationQuery> {
  final InformationDao dao;

  public InformationQuery(OrmaConnection db, InformationDao dao) {
    super(db);
    this.dao = dao;
  }

  @Override public final Schema<Information> getSchema() {
    return dao;
  }
}
