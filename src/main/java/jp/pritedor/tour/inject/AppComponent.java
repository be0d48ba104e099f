/*
 * Builds the whole object graph when constructed. initialize turns AppModule and SettingsModule
 * into Provider objects, first for repositories, then for use cases, then for screen view models
 * and presenters. Last come the MembersInjector objects that fill the fields of each activity,
 * fragment and service. initialize only links providers together; instances are requested later
 * through get(), from the accessors and the injectors. The API client and the database are kept in
 * fields and built on first use under the component's lock.
 */
package jp.pritedor.tour.inject;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import jp.pritedor.tour.cache.AccountPresenter;
import jp.pritedor.tour.cache.AccountPresenterFactory;
import jp.pritedor.tour.cache.HistoryPresenter;
import jp.pritedor.tour.cache.HistoryPresenterFactory;
import jp.pritedor.tour.cache.ItemListPresenter;
import jp.pritedor.tour.cache.ItemListPresenterFactory;
import jp.pritedor.tour.cache.ItemListPresenterMembersInjector;
import jp.pritedor.tour.cache.ItemPresenter;
import jp.pritedor.tour.cache.ItemPresenterFactory;
import jp.pritedor.tour.cache.ListPresenter;
import jp.pritedor.tour.cache.ListPresenterFactory;
import jp.pritedor.tour.cache.MapPresenter;
import jp.pritedor.tour.cache.MapPresenterFactory;
import jp.pritedor.tour.cache.CheckInPresenter;
import jp.pritedor.tour.cache.CheckInPresenterFactory;
import jp.pritedor.tour.cache.ResourceCache;
import jp.pritedor.tour.cache.ResourceCacheFactory;
import jp.pritedor.tour.cache.SettingsPresenter;
import jp.pritedor.tour.cache.SettingsPresenterFactory;
import jp.pritedor.tour.cache.SourceHolder;
import jp.pritedor.tour.cache.SourceHolderFactory;
import jp.pritedor.tour.cache.SyncPresenter;
import jp.pritedor.tour.cache.SyncPresenterFactory;
import jp.pritedor.tour.cache.TourDataLoader;
import jp.pritedor.tour.cache.TourDataLoaderFactory;
import jp.pritedor.tour.cache.TourPresenter;
import jp.pritedor.tour.cache.TourPresenterFactory;
import jp.pritedor.tour.cache.UserPresenter;
import jp.pritedor.tour.cache.UserPresenterFactory;
import jp.pritedor.tour.content.Content;
import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.gcm.GcmListenerInjector;
import jp.pritedor.tour.data.gcm.GcmListenerService;
import jp.pritedor.tour.data.gcm.InstantIDListenerInjector;
import jp.pritedor.tour.data.gcm.InstantIDListenerService;
import jp.pritedor.tour.data.remote.AccountRepository;
import jp.pritedor.tour.data.remote.ContentRepository;
import jp.pritedor.tour.data.remote.FavoriteRepository;
import jp.pritedor.tour.data.remote.FlagRepository;
import jp.pritedor.tour.data.remote.HistoryRepository;
import jp.pritedor.tour.data.remote.LocationRepository;
import jp.pritedor.tour.data.remote.MapRepository;
import jp.pritedor.tour.data.remote.PassportRepository;
import jp.pritedor.tour.data.remote.RouteRepository;
import jp.pritedor.tour.data.remote.SettingRepository;
import jp.pritedor.tour.data.remote.TourDataRepository;
import jp.pritedor.tour.data.remote.TourRepository;
import jp.pritedor.tour.data.remote.WalkthroughRepository;
import jp.pritedor.tour.definition.ApiInterface;
import jp.pritedor.tour.definition.AppConstants;
import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.ActionBarViewModelFactory;
import jp.pritedor.tour.presentation.detail.CheckoutViewModel;
import jp.pritedor.tour.presentation.detail.CheckoutViewModelFactory;
import jp.pritedor.tour.presentation.detail.DetailViewModel;
import jp.pritedor.tour.presentation.detail.DetailViewModelFactory;
import jp.pritedor.tour.presentation.detail.QrCodeEditPresenterFactory;
import jp.pritedor.tour.presentation.detail2.StatsPresenterFactory;
import jp.pritedor.tour.presentation.detail.GoodsSalesSchedulePresenter;
import jp.pritedor.tour.presentation.detail.GoodsSalesSchedulePresenterFactory;
import jp.pritedor.tour.presentation.detail.HowToPresenter;
import jp.pritedor.tour.presentation.detail.HowToPresenterFactory;
import jp.pritedor.tour.presentation.detail.InfoScreen;
import jp.pritedor.tour.presentation.detail.InfoScreenFactory;
import jp.pritedor.tour.presentation.detail.PrivacyPolicyScreen;
import jp.pritedor.tour.presentation.detail.PrivacyPolicyScreenFactory;
import jp.pritedor.tour.presentation.detail.ProfileViewModel;
import jp.pritedor.tour.presentation.detail.ProfileViewModelFactory;
import jp.pritedor.tour.presentation.detail.ProfileViewModelMembersInjector;
import jp.pritedor.tour.presentation.detail.QRCodeDetailScreen;
import jp.pritedor.tour.presentation.detail.QRCodeDetailScreenFactory;
import jp.pritedor.tour.presentation.detail.QrCodeEditPresenter;
import jp.pritedor.tour.presentation.detail.SearchViewModel;
import jp.pritedor.tour.presentation.detail.SearchViewModelFactory;
import jp.pritedor.tour.presentation.detail.SettingsViewModel;
import jp.pritedor.tour.presentation.detail.SettingsViewModelFactory;
import jp.pritedor.tour.presentation.detail.SimpleViewModel;
import jp.pritedor.tour.presentation.detail.SimpleViewModelFactory;
import jp.pritedor.tour.presentation.detail.SubmitViewModel;
import jp.pritedor.tour.presentation.detail.SubmitViewModelFactory;
import jp.pritedor.tour.presentation.detail.SubmitViewModelMembersInjector;
import jp.pritedor.tour.presentation.detail.WalkthroughViewModel;
import jp.pritedor.tour.presentation.detail.WalkthroughViewModelFactory;
import jp.pritedor.tour.presentation.detail2.ConfirmDialogController;
import jp.pritedor.tour.presentation.detail2.ConfirmDialogControllerFactory;
import jp.pritedor.tour.presentation.detail2.CheckinViewModel;
import jp.pritedor.tour.presentation.detail2.CheckinViewModelFactory;
import jp.pritedor.tour.presentation.detail2.GoodsListViewModel;
import jp.pritedor.tour.presentation.detail2.GoodsListViewModelFactory;
import jp.pritedor.tour.presentation.detail2.HelpPresenter;
import jp.pritedor.tour.presentation.detail2.HelpPresenterFactory;
import jp.pritedor.tour.presentation.detail2.ItemDetailViewModel;
import jp.pritedor.tour.presentation.detail2.ItemDetailViewModelFactory;
import jp.pritedor.tour.presentation.detail2.MenuPresenter;
import jp.pritedor.tour.presentation.detail2.MenuPresenterFactory;
import jp.pritedor.tour.presentation.detail2.ShareViewModel;
import jp.pritedor.tour.presentation.detail2.ShareViewModelFactory;
import jp.pritedor.tour.presentation.detail2.StatsPresenter;
import jp.pritedor.tour.presentation.detail2.TicketViewModel;
import jp.pritedor.tour.presentation.detail2.TicketViewModelFactory;
import jp.pritedor.tour.presentation.view.activity.ConfirmActivityInjector;
import jp.pritedor.tour.presentation.view.activity.FaqActivity;
import jp.pritedor.tour.presentation.view.activity.FaqActivityMembersInjector;
import jp.pritedor.tour.presentation.view.activity.GoodsConfirmActivity;
import jp.pritedor.tour.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.presentation.view.activity.GoodsListActivity_MembersInjector;
import jp.pritedor.tour.presentation.view.activity.GoodsSalesScheduleActivity;
import jp.pritedor.tour.presentation.view.activity.GoodsSalesScheduleActivity_MembersInjector;
import jp.pritedor.tour.presentation.view.activity.HowToActivity;
import jp.pritedor.tour.presentation.view.activity.HowToActivityInjector;
import jp.pritedor.tour.presentation.view.activity.HowToDetailActivity;
import jp.pritedor.tour.presentation.view.activity.HowToDetailActivityInjector;
import jp.pritedor.tour.presentation.view.activity.InformationActivity;
import jp.pritedor.tour.presentation.view.activity.InformationActivityInjector;
import jp.pritedor.tour.presentation.view.activity.PrivacyPolicyActivity;
import jp.pritedor.tour.presentation.view.activity.PrivacyPolicyActivityInjector;
import jp.pritedor.tour.presentation.view.activity.QRCodeDetailActivity;
import jp.pritedor.tour.presentation.view.activity.QRCodeDetailActivityInjector;
import jp.pritedor.tour.presentation.view.activity.QRCodeEditActivity;
import jp.pritedor.tour.presentation.view.activity.QRCodeEditActivityInjector;
import jp.pritedor.tour.presentation.view.activity.ReadARActivity;
import jp.pritedor.tour.presentation.view.activity.ReadARActivityMembersInjector;
import jp.pritedor.tour.presentation.view.activity.SplashActivity;
import jp.pritedor.tour.presentation.view.activity.SplashActivityMembersInjector;
import jp.pritedor.tour.presentation.view.activity.TermOfServiceActivity;
import jp.pritedor.tour.presentation.view.activity.TermOfServiceActivityMembersInjector;
import jp.pritedor.tour.presentation.view.activity.TopActivity;
import jp.pritedor.tour.presentation.view.activity.TopActivityMembersInjector;
import jp.pritedor.tour.presentation.view.activity.WalkthroughActivity;
import jp.pritedor.tour.presentation.view.activity.WalkthroughActivityMembersInjector;
import jp.pritedor.tour.presentation.view.fragment.CheckInPopupFragment;
import jp.pritedor.tour.presentation.view.fragment.CheckInPopupFragmentMembersInjector;
import jp.pritedor.tour.presentation.view.fragment.CheckInTopFragment;
import jp.pritedor.tour.presentation.view.fragment.CheckOutTopFragment;
import jp.pritedor.tour.presentation.view.fragment.CheckOutTopFragmentMembersInjector;
import jp.pritedor.tour.presentation.view.fragment.CheckInTopFragmentMembersInjector;
import jp.pritedor.tour.presentation.view.fragment.ConfirmDialogFragment;
import jp.pritedor.tour.presentation.view.fragment.ConfirmDialogFragmentMembersInjector;
import jp.pritedor.tour.presentation.view.fragment.DrawerFragment;
import jp.pritedor.tour.presentation.view.fragment.DrawerFragmentMembersInjector;
import jp.pritedor.tour.presentation.view.fragment.GoodsImageFragment;
import jp.pritedor.tour.presentation.view.fragment.GoodsListFragment;
import jp.pritedor.tour.presentation.view.fragment.ImageFragment;
import jp.pritedor.tour.presentation.view.fragment.ImageFragmentMembersInjector;
import jp.pritedor.tour.presentation.view.fragment.GoodsImageFragmentMembersInjector;
import jp.pritedor.tour.presentation.view.fragment.GoodsListFragmentMembersInjector;
import jp.pritedor.tour.presentation.view.fragment.QrCodePagerFragment;
import jp.pritedor.tour.presentation.view.fragment.QrCodePagerFragmentMembersInjector;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The app's component, in the form Dagger generates. It joins AppModule's and SettingsModule's
 * providers with the classes' own Factory and MembersInjector classes, and itself provides the
 * roots: the ApiInterface and the AppDatabase, each made once. ResourceCache is one per app as
 * well; every other binding makes a new instance on each request.
 */
public final class AppComponent {
    /**
     * Given to the constructor and used only to build the database, so the component keeps it as
     * long as it lives.
     */
    private final Context context;
    /**
     * Null until the first provideApiInterface call, and read and written only inside that
     * synchronized method.
     */
    private ApiInterface apiInterface;
    /**
     * Uses the same lazy pattern for the database, guarded by provideDatabase.
     */
    private AppDatabase database;

    /**
     * Kept as fields, unlike most providers, because the public accessors tourPresenter(),
     * checkInPresenter() and resourceCache() read them after initialize returns.
     */
    private Provider<TourPresenter> tourPresenterProvider;
    private Provider<CheckInPresenter> checkInPresenterProvider;
    /**
     * Holds the DoubleCheck wrapper, so every get() returns the same ResourceCache for this
     * component.
     */
    private Provider<ResourceCache> resourceCacheProvider;

    /**
     * There is one injector per injectable class, all assigned in initialize. An inject call
     * before initialize ran would dereference a null field; the constructor rules this out by
     * calling initialize itself.
     */
    private MembersInjector<SplashActivity> splashActivityMembersInjector;
    private MembersInjector<WalkthroughActivity> walkthroughActivityMembersInjector;
    private MembersInjector<TopActivity> topActivityMembersInjector;
    private MembersInjector<FaqActivity> faqActivityMembersInjector;
    private MembersInjector<GoodsListActivity> goodsListActivityMembersInjector;
    private MembersInjector<GoodsConfirmActivity> goodsConfirmActivityMembersInjector;
    private MembersInjector<GoodsSalesScheduleActivity> goodsSalesScheduleActivityMembersInjector;
    private MembersInjector<HowToActivity> howToActivityMembersInjector;
    private MembersInjector<HowToDetailActivity> howToDetailActivityMembersInjector;
    private MembersInjector<InformationActivity> informationActivityMembersInjector;
    private MembersInjector<PrivacyPolicyActivity> privacyPolicyActivityMembersInjector;
    private MembersInjector<QRCodeDetailActivity> qrCodeDetailActivityMembersInjector;
    private MembersInjector<QRCodeEditActivity> qrCodeEditActivityMembersInjector;
    private MembersInjector<ReadARActivity> readARActivityMembersInjector;
    private MembersInjector<TermOfServiceActivity> termOfServiceActivityMembersInjector;
    private MembersInjector<CheckInPopupFragment> checkInPopupFragmentMembersInjector;
    private MembersInjector<CheckInTopFragment> checkInTopFragmentMembersInjector;
    private MembersInjector<CheckOutTopFragment> checkOutTopFragmentMembersInjector;
    private MembersInjector<ConfirmDialogFragment> confirmDialogFragmentMembersInjector;
    private MembersInjector<DrawerFragment> drawerFragmentMembersInjector;
    private MembersInjector<ImageFragment> imageFragmentMembersInjector;
    private MembersInjector<GoodsImageFragment> goodsImageFragmentMembersInjector;
    private MembersInjector<GoodsListFragment> goodsListFragmentMembersInjector;
    private MembersInjector<QrCodePagerFragment> qrCodePagerFragmentMembersInjector;
    private MembersInjector<GcmListenerService> gcmListenerServiceMembersInjector;
    private MembersInjector<InstantIDListenerService> instantIDListenerServiceMembersInjector;

    /**
     * The Context is stored and later given to AppDatabase.builder, so it stays referenced for as
     * long as the component does.
     */
    public AppComponent(Context context) {
        this.context = context;
        // Fresh AppModule and SettingsModule instances are made here and not kept in fields; only
        // the providers created from them hold on to them.
        initialize(new AppModule(), new SettingsModule());
    }

    /**
     * Order matters. Each create call receives Provider objects, not values, so a provider must be
     * made before anything that depends on it. For locals the compiler enforces this. The three
     * fields are different: if one were assigned after being passed on, the field's default null
     * would be passed instead.
     */
    private void initialize(AppModule appModule, SettingsModule settingsModule) {
        // Both roots are created from the component itself rather than from a module, so their
        // instances come from this object.
        Provider<ApiInterface> apiInterfaceProvider = ApiInterfaceFactory.create(this);
        Provider<AppDatabase> databaseProvider = AppDatabaseFactory.create(this);

        // Repositories (AppModule)
        Provider<FlagRepository> flagRepositoryProvider = FlagRepositoryFactory.create(appModule);
        // Depends on flagRepositoryProvider, so the FlagRepository line must stay above it.
        // TourPresenter is the only user of PassportRepository.
        Provider<PassportRepository> passportRepositoryProvider =
                PassportRepositoryFactory.create(appModule, databaseProvider, flagRepositoryProvider);
        // The arguments go API first, then database, the reverse of the History, Favorite,
        // Content, Route, Location and Walkthrough factories below. The two Provider types differ,
        // so swapping them fails to compile rather than miswiring.
        Provider<AccountRepository> accountRepositoryProvider =
                AccountRepositoryFactory.create(appModule, apiInterfaceProvider, databaseProvider);
        // TourRepository needs only the database and is used only by TourDataLoader.
        Provider<TourRepository> tourRepositoryProvider = TourRepositoryFactory.create(appModule, databaseProvider);
        // Needs nothing beyond the module; ItemPresenter and TourPresenter use it.
        Provider<TourDataRepository> tourDataRepositoryProvider = TourDataRepositoryFactory.create(appModule);
        // HistoryRepository is the most widely shared repository. It goes to CheckInPresenter,
        // TourPresenter, SettingsPresenter and SyncPresenter, and directly to the
        // InstantIDListenerService injector.
        Provider<HistoryRepository> historyRepositoryProvider =
                HistoryRepositoryFactory.create(appModule, databaseProvider, apiInterfaceProvider);
        // Shared through one Provider by TourPresenter, SyncPresenter and TourDataLoader.
        Provider<FavoriteRepository> favoriteRepositoryProvider =
                FavoriteRepositoryFactory.create(appModule, databaseProvider, apiInterfaceProvider);
        // Needs only the database. It goes to CheckInPresenter and also straight to the
        // GcmListenerService injector.
        Provider<SettingRepository> settingRepositoryProvider =
                SettingRepositoryFactory.create(appModule, databaseProvider);
        // Used only by MapPresenter.
        Provider<ContentRepository> contentRepositoryProvider =
                ContentRepositoryFactory.create(appModule, databaseProvider, apiInterfaceProvider);
        // Feeds ItemListPresenter, through both its constructor and its MembersInjector, as well
        // as TourPresenter and the GcmListenerService injector.
        Provider<RouteRepository> routeRepositoryProvider =
                RouteRepositoryFactory.create(appModule, databaseProvider, apiInterfaceProvider);
        // Used only by ListPresenter.
        Provider<MapRepository> mapRepositoryProvider = MapRepositoryFactory.create(appModule, databaseProvider);
        // Used only by CheckInPresenter.
        Provider<LocationRepository> locationRepositoryProvider =
                LocationRepositoryFactory.create(appModule, databaseProvider, apiInterfaceProvider);
        // Used by TourPresenter and SourceHolder.
        Provider<WalkthroughRepository> walkthroughRepositoryProvider =
                WalkthroughRepositoryFactory.create(appModule, databaseProvider, apiInterfaceProvider);
        // The only binding of SettingsModule. Content goes to QrCodeEditPresenter, InfoScreen,
        // QRCodeDetailScreen, SearchViewModel and SettingsViewModel.
        Provider<Content> contentProvider = SettingsProvideFactory.create(settingsModule);

        // Use cases (cache)
        resourceCacheProvider = DoubleCheck.provider(
                ResourceCacheFactory.create(MembersInjectors.<ResourceCache>noOp(), accountRepositoryProvider));
        // The resourceCacheProvider assigned just above is DoubleCheck-wrapped. It must be set
        // before TourPresenterFactory and the view-model factories receive it, otherwise they
        // would get null. MembersInjectors.noOp() here and below means the class has no injected
        // fields, only constructor arguments.
        Provider<AccountPresenter> accountPresenterProvider =
                AccountPresenterFactory.create(MembersInjectors.<AccountPresenter>noOp(), accountRepositoryProvider);
        // HistoryPresenter is built on AccountRepository, not HistoryRepository. It serves
        // CheckoutViewModel and SettingsViewModel.
        Provider<HistoryPresenter> historyPresenterProvider =
                HistoryPresenterFactory.create(MembersInjectors.<HistoryPresenter>noOp(), accountRepositoryProvider);
        // The one use case with field injection as well: routeRepositoryProvider goes both to its
        // MembersInjector and to its constructor.
        Provider<ItemListPresenter> itemListPresenterProvider = ItemListPresenterFactory.create(
                ItemListPresenterMembersInjector.create(routeRepositoryProvider), routeRepositoryProvider);
        // ItemPresenter serves only SearchViewModel.
        Provider<ItemPresenter> itemPresenterProvider =
                ItemPresenterFactory.create(MembersInjectors.<ItemPresenter>noOp(), tourDataRepositoryProvider);
        // ListPresenter serves GoodsSalesSchedulePresenter, ItemDetailViewModel and
        // TicketViewModel.
        Provider<ListPresenter> listPresenterProvider =
                ListPresenterFactory.create(MembersInjectors.<ListPresenter>noOp(), mapRepositoryProvider);
        // MapPresenter serves CheckoutViewModel, QrCodeEditPresenter, QRCodeDetailScreen and
        // SubmitViewModel.
        Provider<MapPresenter> mapPresenterProvider =
                MapPresenterFactory.create(MembersInjectors.<MapPresenter>noOp(), contentRepositoryProvider);
        // Assigned to a field for checkInPresenter(). It is also passed to
        // CheckoutViewModelFactory below, so this line must stay above that one.
        checkInPresenterProvider = CheckInPresenterFactory.create(
                MembersInjectors.<CheckInPresenter>noOp(),
                locationRepositoryProvider, historyRepositoryProvider, settingRepositoryProvider);
        // Takes the widest set: nine providers in the order TourPresenterFactory.create expects,
        // including the shared resourceCacheProvider. All nine have distinct types, so a misplaced
        // argument fails to compile. Apart from the tourPresenter() accessor, nothing in this
        // class consumes it.
        tourPresenterProvider = TourPresenterFactory.create(MembersInjectors.<TourPresenter>noOp(),
                historyRepositoryProvider, routeRepositoryProvider, tourDataRepositoryProvider,
                favoriteRepositoryProvider, accountRepositoryProvider, resourceCacheProvider,
                walkthroughRepositoryProvider, passportRepositoryProvider, flagRepositoryProvider);
        // Uses only HistoryRepository, and reaches the screens only through CheckoutViewModel.
        Provider<SettingsPresenter> settingsPresenterProvider =
                SettingsPresenterFactory.create(MembersInjectors.<SettingsPresenter>noOp(), historyRepositoryProvider);
        // Used only by DetailViewModel.
        Provider<SourceHolder> sourceHolderProvider =
                SourceHolderFactory.create(MembersInjectors.<SourceHolder>noOp(), walkthroughRepositoryProvider);
        // Combines the favorite and history repositories; InfoScreen is its only consumer.
        Provider<SyncPresenter> syncPresenterProvider = SyncPresenterFactory.create(
                MembersInjectors.<SyncPresenter>noOp(), favoriteRepositoryProvider, historyRepositoryProvider);
        // Serves CheckinViewModel and TicketViewModel.
        Provider<TourDataLoader> tourDataLoaderProvider = TourDataLoaderFactory.create(
                MembersInjectors.<TourDataLoader>noOp(), tourRepositoryProvider, favoriteRepositoryProvider);
        // Serves CheckoutViewModel and HowToPresenter.
        Provider<UserPresenter> userPresenterProvider =
                UserPresenterFactory.create(MembersInjectors.<UserPresenter>noOp(), flagRepositoryProvider);

        // View models and presenters of the screens (presentation/detail)
        Provider<ActionBarViewModel> actionBarViewModelProvider =
                ActionBarViewModelFactory.create(MembersInjectors.<ActionBarViewModel>noOp());
        // Combines five use cases. The only injector that receives it is TopActivity's.
        Provider<CheckoutViewModel> checkoutViewModelProvider = CheckoutViewModelFactory.create(
                MembersInjectors.<CheckoutViewModel>noOp(), settingsPresenterProvider, userPresenterProvider,
                historyPresenterProvider, mapPresenterProvider, checkInPresenterProvider);
        // Pairs SourceHolder with the shared ResourceCache and is injected only into
        // ReadARActivity.
        Provider<DetailViewModel> detailViewModelProvider = DetailViewModelFactory.create(
                MembersInjectors.<DetailViewModel>noOp(), sourceHolderProvider, resourceCacheProvider);
        // Injected into QRCodeEditActivity. ItemListPresenter is unscoped, so this presenter does
        // not share an ItemListPresenter through a DoubleCheck with the other view models.
        Provider<QrCodeEditPresenter> qrCodeEditPresenterProvider = QrCodeEditPresenterFactory.create(
                MembersInjectors.<QrCodeEditPresenter>noOp(), mapPresenterProvider, contentProvider,
                itemListPresenterProvider);
        // Injected into GoodsSalesScheduleActivity together with the shared ResourceCache.
        Provider<GoodsSalesSchedulePresenter> goodsSalesSchedulePresenterProvider =
                GoodsSalesSchedulePresenterFactory.create(MembersInjectors.<GoodsSalesSchedulePresenter>noOp(),
                        listPresenterProvider, resourceCacheProvider);
        // Injected into HowToActivity; HowToDetailActivity receives only the action bar model.
        Provider<HowToPresenter> howToPresenterProvider =
                HowToPresenterFactory.create(MembersInjectors.<HowToPresenter>noOp(), userPresenterProvider);
        // Injected into InformationActivity.
        Provider<InfoScreen> infoScreenProvider =
                InfoScreenFactory.create(MembersInjectors.<InfoScreen>noOp(), syncPresenterProvider, contentProvider);
        // Has no dependencies and is injected into PrivacyPolicyActivity.
        Provider<PrivacyPolicyScreen> privacyPolicyScreenProvider =
                PrivacyPolicyScreenFactory.create(MembersInjectors.<PrivacyPolicyScreen>noOp());
        // Like ItemListPresenter, it is injected twice: itemListPresenterProvider goes both to its
        // MembersInjector and to its constructor. It is injected into GoodsListActivity.
        Provider<ProfileViewModel> profileViewModelProvider = ProfileViewModelFactory.create(
                ProfileViewModelMembersInjector.create(itemListPresenterProvider), itemListPresenterProvider);
        // Injected into QRCodeDetailActivity.
        Provider<QRCodeDetailScreen> qrCodeDetailScreenProvider = QRCodeDetailScreenFactory.create(
                MembersInjectors.<QRCodeDetailScreen>noOp(), mapPresenterProvider, contentProvider);
        // Injected into FaqActivity.
        Provider<SearchViewModel> searchViewModelProvider = SearchViewModelFactory.create(
                MembersInjectors.<SearchViewModel>noOp(), itemPresenterProvider, contentProvider);
        // Injected into SplashActivity, the only activity that does not also receive
        // ActionBarViewModel apart from WalkthroughActivity.
        Provider<SettingsViewModel> settingsViewModelProvider = SettingsViewModelFactory.create(
                MembersInjectors.<SettingsViewModel>noOp(), historyPresenterProvider, contentProvider);
        // Has no dependencies and is injected into TermOfServiceActivity.
        Provider<SimpleViewModel> simpleViewModelProvider =
                SimpleViewModelFactory.create(MembersInjectors.<SimpleViewModel>noOp());
        // Also injected twice: the map and item-list providers go both to
        // SubmitViewModelMembersInjector and to the constructor. It reaches GoodsConfirmActivity
        // through ConfirmActivityInjector.
        Provider<SubmitViewModel> submitViewModelProvider = SubmitViewModelFactory.create(
                SubmitViewModelMembersInjector.create(mapPresenterProvider, itemListPresenterProvider),
                mapPresenterProvider, itemListPresenterProvider);
        // Has no dependencies and is injected into WalkthroughActivity.
        Provider<WalkthroughViewModel> walkthroughViewModelProvider =
                WalkthroughViewModelFactory.create(MembersInjectors.<WalkthroughViewModel>noOp());

        // View models and presenters of the fragments (presentation/detail2)
        Provider<ConfirmDialogController> confirmDialogControllerProvider =
                ConfirmDialogControllerFactory.create(MembersInjectors.<ConfirmDialogController>noOp());
        // Injected into CheckInTopFragment together with the shared ResourceCache.
        Provider<CheckinViewModel> checkinViewModelProvider = CheckinViewModelFactory.create(
                MembersInjectors.<CheckinViewModel>noOp(), tourDataLoaderProvider, resourceCacheProvider);
        // Has no dependencies and is injected into QrCodePagerFragment.
        Provider<GoodsListViewModel> goodsListViewModelProvider =
                GoodsListViewModelFactory.create(MembersInjectors.<GoodsListViewModel>noOp());
        // Injected into GoodsImageFragment.
        Provider<HelpPresenter> helpPresenterProvider =
                HelpPresenterFactory.create(MembersInjectors.<HelpPresenter>noOp(), resourceCacheProvider);
        // Has no dependencies and is injected into GoodsListFragment.
        Provider<StatsPresenter> statsPresenterProvider =
                StatsPresenterFactory.create(MembersInjectors.<StatsPresenter>noOp());
        // Injected into CheckInPopupFragment.
        Provider<ItemDetailViewModel> itemDetailViewModelProvider = ItemDetailViewModelFactory.create(
                MembersInjectors.<ItemDetailViewModel>noOp(), listPresenterProvider, resourceCacheProvider);
        // Wraps AccountPresenter and is injected into DrawerFragment.
        Provider<MenuPresenter> menuPresenterProvider =
                MenuPresenterFactory.create(MembersInjectors.<MenuPresenter>noOp(), accountPresenterProvider);
        // Injected into ImageFragment.
        Provider<ShareViewModel> shareViewModelProvider =
                ShareViewModelFactory.create(MembersInjectors.<ShareViewModel>noOp(), resourceCacheProvider);
        // Injected into CheckOutTopFragment. It shares ListPresenter's binding with
        // ItemDetailViewModel, but not a single instance, because ListPresenter is unscoped.
        Provider<TicketViewModel> ticketViewModelProvider = TicketViewModelFactory.create(
                MembersInjectors.<TicketViewModel>noOp(), tourDataLoaderProvider, listPresenterProvider,
                resourceCacheProvider);

        // Inject targets
        splashActivityMembersInjector = SplashActivityMembersInjector.create(settingsViewModelProvider);
        // Every provider used from here on was created above. These lines must therefore stay at
        // the end of initialize, after all three provider fields are assigned.
        walkthroughActivityMembersInjector = WalkthroughActivityMembersInjector.create(walkthroughViewModelProvider);
        // ActionBarViewModel goes to every activity injector from here on, usually as the second
        // argument.
        topActivityMembersInjector =
                TopActivityMembersInjector.create(checkoutViewModelProvider, actionBarViewModelProvider);
        faqActivityMembersInjector =
                FaqActivityMembersInjector.create(searchViewModelProvider, actionBarViewModelProvider);
        goodsListActivityMembersInjector =
                GoodsListActivity_MembersInjector.create(profileViewModelProvider, actionBarViewModelProvider);
        // GoodsConfirmActivity's injector does not follow the TypeMembersInjector naming;
        // ConfirmActivityInjector is the class that fills it.
        goodsConfirmActivityMembersInjector =
                ConfirmActivityInjector.create(submitViewModelProvider, actionBarViewModelProvider);
        goodsSalesScheduleActivityMembersInjector = GoodsSalesScheduleActivity_MembersInjector.create(
                goodsSalesSchedulePresenterProvider, actionBarViewModelProvider);
        howToActivityMembersInjector = HowToActivityInjector.create(howToPresenterProvider, actionBarViewModelProvider);
        howToDetailActivityMembersInjector = HowToDetailActivityInjector.create(actionBarViewModelProvider);
        informationActivityMembersInjector =
                InformationActivityInjector.create(infoScreenProvider, actionBarViewModelProvider);
        privacyPolicyActivityMembersInjector =
                PrivacyPolicyActivityInjector.create(privacyPolicyScreenProvider, actionBarViewModelProvider);
        qrCodeDetailActivityMembersInjector =
                QRCodeDetailActivityInjector.create(qrCodeDetailScreenProvider, actionBarViewModelProvider);
        qrCodeEditActivityMembersInjector =
                QRCodeEditActivityInjector.create(qrCodeEditPresenterProvider, actionBarViewModelProvider);
        // ReadARActivity's injector takes the action bar model first and the detail model second,
        // the reverse of its siblings; the types differ, so a swap fails to compile.
        readARActivityMembersInjector =
                ReadARActivityMembersInjector.create(actionBarViewModelProvider, detailViewModelProvider);
        termOfServiceActivityMembersInjector =
                TermOfServiceActivityMembersInjector.create(simpleViewModelProvider, actionBarViewModelProvider);
        // Fragment injectors each take a single view model or presenter.
        checkInPopupFragmentMembersInjector = CheckInPopupFragmentMembersInjector.create(itemDetailViewModelProvider);
        checkInTopFragmentMembersInjector = CheckInTopFragmentMembersInjector.create(checkinViewModelProvider);
        checkOutTopFragmentMembersInjector = CheckOutTopFragmentMembersInjector.create(ticketViewModelProvider);
        confirmDialogFragmentMembersInjector = ConfirmDialogFragmentMembersInjector.create(confirmDialogControllerProvider);
        drawerFragmentMembersInjector = DrawerFragmentMembersInjector.create(menuPresenterProvider);
        imageFragmentMembersInjector = ImageFragmentMembersInjector.create(shareViewModelProvider);
        goodsImageFragmentMembersInjector = GoodsImageFragmentMembersInjector.create(helpPresenterProvider);
        goodsListFragmentMembersInjector = GoodsListFragmentMembersInjector.create(statsPresenterProvider);
        qrCodePagerFragmentMembersInjector = QrCodePagerFragmentMembersInjector.create(goodsListViewModelProvider);
        // The GCM services skip the use cases and view models and receive repositories directly.
        gcmListenerServiceMembersInjector =
                GcmListenerInjector.create(routeRepositoryProvider, settingRepositoryProvider);
        // InstantIDListenerService receives only HistoryRepository.
        instantIDListenerServiceMembersInjector = InstantIDListenerInjector.create(historyRepositoryProvider);
    }

    /**
     * OkHttp with the HeaderInterceptor, and Retrofit on AppConstants.baseUrl. Every call answers
     * with the raw body and posts a ready-made JSON string, hence the scalars converter.
     */
    public synchronized ApiInterface provideApiInterface() {
        // Lazy and synchronized: the first caller builds the client, and later callers get the
        // same instance. provideDatabase locks the same monitor, so the two never build at the
        // same time.
        if (apiInterface == null) {
            // The interceptor receives this component. It is added as an OkHttp application
            // interceptor, so it runs once per call, before any redirect or retry.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor(this))
                    .build();
            // Retrofit's build throws if the base URL is missing or its path does not end in a
            // slash. apiInterface then stays null, and the next call tries again.
            apiInterface = new Retrofit.Builder()
                    .baseUrl(AppConstants.baseUrl)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build()
                    .create(ApiInterface.class);
        }
        // Every caller receives the same ApiInterface, built once per component.
        return apiInterface;
    }

    /**
     * Built on first call and kept. Because the method is synchronized, concurrent first calls do
     * not open two databases.
     */
    public synchronized AppDatabase provideDatabase() {
        if (database == null) {
            // If build throws, database stays null and the next call tries again.
            database = AppDatabase.builder(context).build();
        }
        return database;
    }

    /**
     * Each call asks the provider again; nothing is cached here.
     */
    public TourPresenter tourPresenter() {
        return tourPresenterProvider.get();
    }

    /**
     * Each call asks the provider again; CheckoutViewModel receives the same provider.
     */
    public CheckInPresenter checkInPresenter() {
        return checkInPresenterProvider.get();
    }

    /**
     * Always returns the single ResourceCache held by the DoubleCheck wrapper, the same one the
     * view models and TourPresenter receive.
     */
    public ResourceCache resourceCache() {
        return resourceCacheProvider.get();
    }

    /**
     * These overloads are chosen at compile time by the argument's static type, so callers must
     * pass the concrete class. A variable typed as a common supertype would match none of them.
     */
    public void inject(SplashActivity activity) {
        splashActivityMembersInjector.injectMembers(activity);
    }

    public void inject(WalkthroughActivity activity) {
        walkthroughActivityMembersInjector.injectMembers(activity);
    }

    public void inject(TopActivity activity) {
        topActivityMembersInjector.injectMembers(activity);
    }

    public void inject(FaqActivity activity) {
        faqActivityMembersInjector.injectMembers(activity);
    }

    public void inject(GoodsListActivity activity) {
        goodsListActivityMembersInjector.injectMembers(activity);
    }

    public void inject(GoodsConfirmActivity activity) {
        goodsConfirmActivityMembersInjector.injectMembers(activity);
    }

    public void inject(GoodsSalesScheduleActivity activity) {
        goodsSalesScheduleActivityMembersInjector.injectMembers(activity);
    }

    public void inject(HowToActivity activity) {
        howToActivityMembersInjector.injectMembers(activity);
    }

    public void inject(HowToDetailActivity activity) {
        howToDetailActivityMembersInjector.injectMembers(activity);
    }

    public void inject(InformationActivity activity) {
        informationActivityMembersInjector.injectMembers(activity);
    }

    public void inject(PrivacyPolicyActivity activity) {
        privacyPolicyActivityMembersInjector.injectMembers(activity);
    }

    public void inject(QRCodeDetailActivity activity) {
        qrCodeDetailActivityMembersInjector.injectMembers(activity);
    }

    public void inject(QRCodeEditActivity activity) {
        qrCodeEditActivityMembersInjector.injectMembers(activity);
    }

    public void inject(ReadARActivity activity) {
        readARActivityMembersInjector.injectMembers(activity);
    }

    public void inject(TermOfServiceActivity activity) {
        termOfServiceActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Fragment overloads work the same way: each hands the fragment to the injector built for it
     * in initialize.
     */
    public void inject(CheckInPopupFragment fragment) {
        checkInPopupFragmentMembersInjector.injectMembers(fragment);
    }

    public void inject(CheckInTopFragment fragment) {
        checkInTopFragmentMembersInjector.injectMembers(fragment);
    }

    public void inject(CheckOutTopFragment fragment) {
        checkOutTopFragmentMembersInjector.injectMembers(fragment);
    }

    public void inject(ConfirmDialogFragment fragment) {
        confirmDialogFragmentMembersInjector.injectMembers(fragment);
    }

    public void inject(DrawerFragment fragment) {
        drawerFragmentMembersInjector.injectMembers(fragment);
    }

    public void inject(ImageFragment fragment) {
        imageFragmentMembersInjector.injectMembers(fragment);
    }

    public void inject(GoodsImageFragment fragment) {
        goodsImageFragmentMembersInjector.injectMembers(fragment);
    }

    public void inject(GoodsListFragment fragment) {
        goodsListFragmentMembersInjector.injectMembers(fragment);
    }

    public void inject(QrCodePagerFragment fragment) {
        qrCodePagerFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * The service overloads follow the same pattern; their injectors carry repositories rather
     * than view models.
     */
    public void inject(GcmListenerService service) {
        gcmListenerServiceMembersInjector.injectMembers(service);
    }

    public void inject(InstantIDListenerService service) {
        instantIDListenerServiceMembersInjector.injectMembers(service);
    }
}
