package jp.pritedor.tour.data.remote;

import a.a.b.b_2;

/**
 * Common parent of every repository. Subinterfaces either bind T to a type or use it raw.
 */
public interface BaseRepository<T> extends b_2 {
}
