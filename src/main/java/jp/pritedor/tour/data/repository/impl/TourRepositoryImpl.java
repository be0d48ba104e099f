/*
 * Exposes the tour list as an RxJava Single created from a TourListLoader. The loader reads this
 * class's package-private store field directly, so the AppDatabase passed to the constructor is
 * the database the list comes from. dispose and isDisposed delegate to the class's own
 * CompositeDisposable.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.remote.TourRepository;
import jp.pritedor.tour.domain.model.TourListResult;

/**
 * Tour List Repository
 */
public final class TourRepositoryImpl implements TourRepository {
    /**
     * データベースの保持
     */
    AppDatabase store;
    /**
     * リソースの破棄処理
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    /*
     * AppDatabaseインスタンスを引数にセット
     */
    public TourRepositoryImpl(final AppDatabase store) { this.store = store; }

    /**
     * リソースを破棄する
     */
    @Override
    public final void dispose() { this.disposables.dispose(); }

    @Override
    public final boolean isDisposed() { return this.disposables.isDisposed(); }

    /**
     * ツアーリストを取得
     * @return
     */
    @Override
    public final Single<TourListResult> loadTourList() { return Single.create(new TourListLoader(this)); }
}
