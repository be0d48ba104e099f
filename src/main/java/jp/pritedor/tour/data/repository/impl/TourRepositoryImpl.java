package jp.pritedor.tour.data.repository.impl;

import a.a.b.a_2;
import a.a.h_2;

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
    protected a_2 disposables = new a_2();
    /*
     * AppDatabaseインスタンスを引数にセット
     */
    public TourRepositoryImpl(final AppDatabase store) { this.store = store; }

    /**
     * リソースを破棄する
     */
    @Override
    public final void a() { this.disposables.a(); }

    /**
     * ツアーリストを取得
     * @return
     */
    @Override
    public final h_2<TourListResult> b() { return h_2.a(new TourListLoader(this)); }
}
