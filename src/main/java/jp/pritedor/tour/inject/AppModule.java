/*
 * Binds each repository interface the app asks for to a concrete implementation, built from the
 * AppDatabase and ApiInterface that Dagger passes in as parameters. Every method just calls a
 * constructor, so what a repository can reach is fixed here by which of the two it receives: some
 * get only the database, several get both, and TourDataRepository and FlagRepository get neither.
 * The PassportRepository provider depends on another binding in this module, FlagRepository, so
 * Dagger resolves that one first. Interface and class names differ widely, so this file is where
 * to find which class backs an interface.
 */
package jp.pritedor.tour.inject;

import dagger.Module;
import dagger.Provides;

import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.remote.AccountRepository;
import jp.pritedor.tour.data.remote.ContentRepository;
import jp.pritedor.tour.data.remote.FavoriteRepository;
import jp.pritedor.tour.data.remote.FlagRepository;
import jp.pritedor.tour.data.remote.HistoryRepository;
import jp.pritedor.tour.data.remote.LocationRepository;
import jp.pritedor.tour.data.remote.MapRepository;
import jp.pritedor.tour.data.remote.PassportRepository;
import jp.pritedor.tour.data.remote.RouteRepository;
import jp.pritedor.tour.data.remote.SessionRepository;
import jp.pritedor.tour.data.remote.SettingRepository;
import jp.pritedor.tour.data.remote.TourDataRepository;
import jp.pritedor.tour.data.remote.TourRepository;
import jp.pritedor.tour.data.remote.WalkthroughRepository;
import jp.pritedor.tour.data.repository.impl.ApiRepository;
import jp.pritedor.tour.data.repository.impl.HistoryRepositoryImpl;
import jp.pritedor.tour.data.repository.impl.LocationRepositoryImpl;
import jp.pritedor.tour.data.repository.impl.GoodsSyncRepository;
import jp.pritedor.tour.data.repository.impl.InformationRepository;
import jp.pritedor.tour.data.repository.impl.ItemRepository;
import jp.pritedor.tour.data.repository.impl.LocalPageStore;
import jp.pritedor.tour.data.repository.impl.ManualRepository;
import jp.pritedor.tour.data.repository.impl.ProductRepository;
import jp.pritedor.tour.data.repository.impl.SessionRepositoryImpl;
import jp.pritedor.tour.data.repository.impl.TourDataRepositoryImpl;
import jp.pritedor.tour.data.repository.impl.TourLocalStore;
import jp.pritedor.tour.data.repository.impl.TourRepositoryImpl;
import jp.pritedor.tour.data.repository.impl.WalkthroughRepositoryImpl;
import jp.pritedor.tour.definition.ApiInterface;

/**
 * インジェクションモジュール
 * 全体に渡って利用されるインスタンスなど情報はここに担当させる
 *
 */
@Module
public final class AppModule {
    /**
     * No method here carries a scope annotation, so each injection builds a new instance. This one
     * gets its FlagRepository from provideFlagRepository.
     */
    @Provides
    public final PassportRepository providePassportRepository(AppDatabase db, FlagRepository flagRepository) {
        // ItemRepository backs PassportRepository and receives the database plus the
        // FlagRepository, which this module supplies as a ManualRepository.
        return new ItemRepository(db, flagRepository);
    }

    @Provides
    public final AccountRepository provideAccountRepository(ApiInterface api, AppDatabase db) {
        // ApiRepository backs AccountRepository and takes the API before the database, the reverse
        // of most two-argument constructors in this module.
        return new ApiRepository(api, db);
    }

    @Provides
    public final TourRepository provideTourRepository(AppDatabase db) {
        // TourRepositoryImpl is built from the database alone, with no API access.
        return new TourRepositoryImpl(db);
    }

    @Provides
    public final TourDataRepository provideTourDataRepository() {
        // TourDataRepositoryImpl takes no arguments, so it gets neither the database nor the API
        // through this binding.
        return new TourDataRepositoryImpl();
    }

    @Provides
    public final HistoryRepository provideHistoryRepository(AppDatabase db, ApiInterface api) {
        // HistoryRepositoryImpl takes the database first and the API second, matching the parameters.
        return new HistoryRepositoryImpl(db, api);
    }

    @Provides
    public final SessionRepository provideSessionRepository(AppDatabase db) {
        // SessionRepositoryImpl is built from the database alone.
        return new SessionRepositoryImpl(db);
    }

    @Provides
    public final FavoriteRepository provideFavoriteRepository(AppDatabase db, ApiInterface api) { return new InformationRepository(db, api); }

    /**
     * This provider is package-private, unlike the others. FlagRepositoryFactory is in the same
     * package, so it can still call it.
     */
    @Provides
    final FlagRepository provideFlagRepository(){return new ManualRepository();}

    @Provides
    public final SettingRepository provideSettingRepository(AppDatabase db) { return new LocalPageStore(db); }

    @Provides
    public final ContentRepository provideContentRepository(AppDatabase db, ApiInterface api) { return new ProductRepository(db, api); }

    @Provides
    public final RouteRepository provideRouteRepository(AppDatabase db, ApiInterface api) { return new GoodsSyncRepository(db, api); }

    @Provides
    public final MapRepository provideMapRepository(AppDatabase db) {
        // TourLocalStore backs MapRepository from the database alone.
        return new TourLocalStore(db);
    }

    /**
     * LocationRepositoryImpl takes the database first, then the API.
     */
    @Provides
    public final LocationRepository provideLocationRepository(AppDatabase db, ApiInterface api) { return new LocationRepositoryImpl(db, api); }

    @Provides
    public final WalkthroughRepository provideWalkthroughRepository(AppDatabase db, ApiInterface api) { return new WalkthroughRepositoryImpl(api, db); }
}
