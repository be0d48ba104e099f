/*
 * A delete builder for Information rows: the connection goes to the Orma Deleter base and
 * getSchema() returns the dao kept here. Unlike its siblings, the dao field is package-private and
 * the schema return type is generic.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

/**
 * Delete builder tied to the Information table through its dao.
 */
public final class InformationDeleteBuilder extends Deleter<Information, InformationDeleteBuilder> {
  final InformationDao dao;

  public InformationDeleteBuilder(OrmaConnection db, InformationDao dao) {
    super(db);
    this.dao = dao;
  }

  @Override public final Schema<Information> getSchema() {
    return dao;
  }
}
