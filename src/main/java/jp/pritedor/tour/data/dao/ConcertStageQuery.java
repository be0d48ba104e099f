package jp.pritedor.tour.data.dao;

import com.b.a.a.a.c_2;
import com.b.a.a.a.f;
import com.b.a.a.a.h;

/**
 * Returns Area rows, and m() returns the GoodsDao passed in.
 */
public final class ConcertStageQuery extends c_2<Area, ConcertStageQuery> {

	public final GoodsDao table;

	public ConcertStageQuery(f factory, GoodsDao table) {
		super(factory);
		this.table = table;
	}

	@Override
	public final h m() {
		return table;
	}

}
