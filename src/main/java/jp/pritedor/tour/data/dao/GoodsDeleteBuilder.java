/*
 * Builds a DELETE through the Orma Deleter base class, which takes the connection in its
 * constructor and the target table from getSchema(). Callers add where filters and then execute.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

/**
 * Deletes Area rows, and getSchema() returns the GoodsDao passed in.
 */
public final class GoodsDeleteBuilder extends Deleter<Area, GoodsDeleteBuilder> {

	public final GoodsDao table;

	public GoodsDeleteBuilder(OrmaConnection factory, GoodsDao table) {
		super(factory);
		this.table = table;
	}

	@Override
	public final Schema getSchema() {
		return table;
	}

}
