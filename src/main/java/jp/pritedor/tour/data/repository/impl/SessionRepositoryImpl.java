package jp.pritedor.tour.data.repository.impl;

import a.a.b.a_2;

import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.remote.SessionRepository;

/**
 * Implements only the inherited a(); it holds the AppDatabase it is given but offers no queries.
 */
public final class SessionRepositoryImpl implements SessionRepository {
    /**
     * データベースの保持
     */
    private AppDatabase store;
    /**
     * リソースの破棄処理
     */
    protected a_2 disposables = new a_2();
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
    public final void a() {
        this.disposables.a();
    }
}
