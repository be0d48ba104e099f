package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

/**
 * Returns Area rows, and getSchema() returns the GoodsDao passed in.
 */
public final class ConcertStageQuery extends Deleter<Area, ConcertStageQuery> {

	public final GoodsDao table;

	public ConcertStageQuery(OrmaConnection factory, GoodsDao table) {
		super(factory);
		this.table = table;
	}

	@Override
	public final Schema getSchema() {
		return table;
	}

}
