/*
 * Makes each repository that extends it an RxJava Disposable without adding methods.
 */
package jp.pritedor.tour.data.remote;

import io.reactivex.disposables.Disposable;

public interface BaseRepository<T> extends Disposable {
}
