package jp.pritedor.tour.data.repository.impl;

import io.reactivex.disposables.CompositeDisposable;

import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.remote.SessionRepository;

/**
 * Implements only the inherited dispose(); it holds the AppDatabase it is given but offers no
 * queries.
 */
public final class SessionRepositoryImpl implements SessionRepository {
    /**
     * データベースの保持
     */
    private AppDatabase store;
    /**
     * リソースの破棄処理
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    /*
     * AppDatabaseインスタンスを引数にセット
     */
    public SessionRepositoryImpl(final AppDatabase store) {
        this.store = store;
    }

    /**
     * リソースを破棄する
     */
    @Override
    public final void dispose() {
        this.disposables.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.disposables.isDisposed();
    }
}
