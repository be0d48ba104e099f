/*
 * Runs the home screen, which alternates between a check-in mode and a check-out mode. onCreate
 * wires the drawer, toolbar buttons and bindings, then loads the check-in history and posts a
 * handler message for the matching mode. handleMessage swaps in that mode's fragment, loads place
 * data and, in check-in mode, starts the location check. In check-in mode a location leads to a
 * nearby area lookup, and message 0 then shows the check-in popup; checkIn performs the check-in
 * and posts check-out mode on success. mode, dataLoaded, the venue and schedule ids and
 * lastLocation are shared by these main-thread callbacks.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.databinding.DataBindingUtil;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LastLocationCall;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.RegisterLocationUpdatesMethod;
import com.google.android.gms.location.UnregisterLocationUpdatesMethod;
import com.google.android.gms.location.internal.LocationRequestInternal;
import com.google.android.gms.tasks.OnCompleteListener;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.binding.ActivityTopBinding;
import jp.pritedor.tour.event.ButtonEvent;
import jp.pritedor.tour.event.ButtonEvent.ButtonType;
import jp.pritedor.tour.data.dao.QrCodeInfo;
import jp.pritedor.tour.data.response.CheckinAreaResponse;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.AreaResult;
import jp.pritedor.tour.cache.CheckInAction;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.view.fragment.CheckInPopupAnimationListener;
import jp.pritedor.tour.presentation.view.fragment.CheckInPopupFragment;
import jp.pritedor.tour.presentation.view.fragment.CheckInTopFragment;
import jp.pritedor.tour.presentation.view.fragment.CheckOutTopFragment;
import jp.pritedor.tour.presentation.view.fragment.DrawerFragment;
import jp.pritedor.tour.presentation.base.BasePresenter;
import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.CheckoutViewModel;

/**
 * Topのアクティビティ。
 */
public class TopActivity extends LoadableActivity implements DrawerLayout.DrawerListener {
    /**
     * Both view models are assigned by the component.inject call in onCreate and must not be read
     * before it.
     */
    @Inject CheckoutViewModel topViewModel;
    @Inject ActionBarViewModel viewState;
    ActivityTopBinding binding;
    /**
     * Created on message 0. Whether its dialog is showing decides whether a new popup or a
     * location request may start.
     */
    public CheckInPopupFragment checkinDialog;
    private DrawerFragment menuFragment;
    /**
     * Destination picked in the drawer while it was open. It is kept until onDrawerClosed
     * navigates there, so navigation waits until the drawer has closed.
     */
    private Class<? extends BasePresenter> pendingDrawerClass;
    /**
     * One of the Mode constants. It starts as CHECK_IN and is reassigned only in handleMessage.
     */
    int mode = Mode.CHECK_IN;
    /**
     * Venue and schedule ids for the current or pending check-in. They come from the history
     * record or from a confirmed nearby area, and are reset to empty when the area lookup result
     * is not OK.
     */
    private String salesVenueId = "";
    private String salesScheduleId = "";
    /**
     * Set when the history load succeeds or check-in mode is entered, and cleared in onNewIntent.
     * onStart and onDataError reload only while it is true.
     */
    private boolean dataLoaded = false;
    /**
     * Location last passed to searchNearbyStores. checkIn reads its coordinates. Once it is set,
     * checkLocationPermission requests live updates instead of the last known location.
     */
    private Location lastLocation;
    /**
     * Fragments for each mode, created anew each time handleMessage enters that mode. onDataError
     * calls into the one that matches the current mode.
     */
    private CheckInTopFragment waitingFragment;
    private CheckOutTopFragment checkoutFragment;

    /**
     * Goods returned for the venue in check-out mode. The QR button opens the detail screen for
     * the first entry.
     */
    private List<QrCodeInfo> goodsItems = new ArrayList<>();

    // モード
    static final class Mode {
        /**
         * Mode values double as handler message codes alongside 0, which requests the popup, so
         * they must stay distinct from 0.
         */
        public static final int CHECK_IN = 1;
        public static final int CHECK_OUT = 2;
        private static final int[] modes = {CHECK_IN, CHECK_OUT};
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_top);
        // 依存を注入
        GoodsApplication.getInstance().component.inject(this);

        /* ViewModelを設定 */

        // 画面のViewModelの設定
        disposables.add(topViewModel);
        binding.viewModel = topViewModel;
        // ActionBarViewModelの設定
        binding.setActionBar(viewState);
        viewState.visible = true;
        // Makes the action bar visible and notifies the binding through its property id so that
        // the view picks up the change.
        viewState.notifyPropertyChanged(51);
        viewState.setSaved(true);
        viewState.setTitle(getActivityLabel());

        /* イベント処理を登録 */

        // ドロワーを設定
        binding.drawerLayout.addDrawerListener(this);
        // Color.alpha(0) is 0, so the drawer's scrim colour is fully transparent.
        binding.drawerLayout.setScrimColor(Color.alpha(0));
        menuFragment = new DrawerFragment();
        FragmentTransaction drawerTransaction = getSupportFragmentManager().beginTransaction();
        drawerTransaction.replace(R.id.drawer, menuFragment);
        drawerTransaction.commit();
        // Booleans pushed into drawerOpenRelay, from here, the menu button and handleMessage,
        // reach TopDrawerToggleObserver. This relay is how the code opens and closes the drawer.
        disposables.add(menuFragment.drawerOpenRelay.subscribe(new TopDrawerToggleObserver(this)));
        disposables.add(menuFragment.selectedTypeRelay.subscribe(nextDrawerClass -> {
            // With the drawer open, navigation is deferred: the class is stored, the drawer is
            // told to close, and onDrawerClosed finishes the navigation. With it closed,
            // navigation happens at once and any stored class is cleared.
            if (isDrawerOpen()) {
                pendingDrawerClass = nextDrawerClass;
                menuFragment.drawerOpenRelay.onNext(false);
            } else {
                navigateTo(nextDrawerClass);
                pendingDrawerClass = null;
            }
        }));

        // 設定を取得
        topViewModel.settingsUseCase.repository.markWalkthroughShown().subscribe();

        // ボタンイベントを登録
        disposables.add(
                viewState.navigator.observe(ButtonEvent.class).subscribe(e -> {
                    // Each code is compared on its own. MENU toggles the drawer, MANUAL opens
                    // HowToActivity, and QR opens the QR detail screen for goodsItems' first
                    // entry.
                    if (e.button.code == ButtonType.MENU.code)
                        menuFragment.drawerOpenRelay.onNext(!isDrawerOpen());
                    if (e.button.code == ButtonType.MANUAL.code) openActivity(HowToActivity.class);
                    if (e.button.code == ButtonType.QR.code) {
                        // QRコード詳細のアクティビティを表示
                        startActivity(QRCodeDetailActivity.createIntent(this, goodsItems.get(0).id));
                    }
                }));

        // データを読み込み
        topViewModel.loadUseCase.historyRepository.loadHistory(false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
            // Only a Success result with a record picks a mode. A record marked as checked in
            // restores its venue and schedule ids and posts check-out; any other record posts
            // check-in. A failed result or a missing record shows retry, and a stream error goes
            // to TopRetryObserver.
            if (res.resultCode == Definitions.ResultCode.Success && res.record != null) {
                if (res.record.isCheckIn) {
                    salesVenueId = res.record.checkInSalesVenueId;
                    salesScheduleId = res.record.checkInSaleScheduleId;

                    // Posts Mode.CHECK_OUT as the message code. The fragment switch and the data
                    // load happen later in handleMessage.
                    sendHandlerMessage(Mode.CHECK_OUT);
                } else {
                    sendHandlerMessage(Mode.CHECK_IN);
                }

                dataLoaded = true;
            } else {
                // リトライの表示
                showRetry();
            }
        }, new TopRetryObserver(this));
    }

    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Every menu item is reported as handled, with no action taken.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

    @Override public void onDrawerOpened(View drawerView) {}
    @Override public void onDrawerSlide(View drawerView, float slideOffset) {}
    @Override public void onDrawerStateChanged(int newState) {}

    /**
     * Finishes a navigation deferred by the drawer selection handler, then clears it so that a
     * later close navigates nowhere.
     */
    @Override public void onDrawerClosed(View drawerView) {
        if (pendingDrawerClass != null) {
            navigateTo(pendingDrawerClass);
            pendingDrawerClass = null;
        }
    }

    // メッセージを処理
    @Override protected final void handleMessage(Message message) {
        super.handleMessage(message);
        if (message == null) return;

        // message.what carries a Mode value or 0. Any other code falls through the switch with no
        // effect.
        switch (message.what) {
            case Mode.CHECK_IN:
                mode = Mode.CHECK_IN;
                // Entering check-in mode sets dataLoaded again, which turns back on the reloads in
                // onStart and onDataError after onNewIntent cleared the flag.
                dataLoaded = true;

                // 待機画面を表示
                waitingFragment = CheckInTopFragment.newInstance();
                showFragment(waitingFragment);

                // データを読み込み
                loadPlaceData();

                // 位置情報のパーミッションを取得
                checkLocationPermission();
                break;
            case Mode.CHECK_OUT:
                mode = Mode.CHECK_OUT;

                // The check-out fragment gets the venue and schedule ids as they stand now, taken
                // from the history record or from the last confirmed area.
                checkoutFragment = CheckOutTopFragment.newInstance(salesVenueId, salesScheduleId);
                // チェックアウト画面を表示
                showFragment(checkoutFragment);
                loadPlaceData();
                loadPlaceData();
                break;
            // The popup is created only when no load is running and no earlier popup dialog is
            // showing, so repeated location results cannot stack popups.
            case 0:
                // チェックインのポップアップを表示
                if (!loading &&
                    (checkinDialog == null || checkinDialog.getDialog() == null || !checkinDialog.getDialog().isShowing())) {
                    // 左メニューが開いているなら閉じる
                    if (menuFragment != null) menuFragment.drawerOpenRelay.onNext(false);

                    checkinDialog = CheckInPopupFragment.newInstance(salesVenueId, salesScheduleId);
                    // Each new popup gets its own click subscription, held in disposables with the
                    // activity's other subscriptions.
                    disposables.add(checkinDialog.clickSubject.subscribe(new TopCheckInObserver(this)));
                    checkinDialog.show(getSupportFragmentManager(), "checkin_popup");
                }
                break;
        }
    }

    /**
     * データエラーの処理。
     * {@link LoadableActivity#onDataError(boolean, boolean, Definitions.ResultCode)}
     */
    @Override protected final void onDataError(boolean netConnectError, boolean forceUpdateError, ResultCode resultCode) {
        super.onDataError(netConnectError, forceUpdateError, resultCode);
        // Before the first successful load there is nothing to refresh. While the store opens for
        // an update (forceUpdateError) nothing is reloaded.
        if (!dataLoaded || forceUpdateError) return;

        loadPlaceData();
        // In check-out mode only the check-out fragment refreshes. In check-in mode the waiting
        // fragment reloads and the location check runs again. Both calls expect handleMessage to
        // have created the fragment for the current mode.
        if (mode == Mode.CHECK_OUT) checkoutFragment.refresh();
        else {
            waitingFragment.reload();
            checkLocationPermission();
        }
    }

    // チェックアウトモードならチェックインモードに戻す
    @Override protected final void onCheckOut() {
        super.onCheckOut();
        // Only a switch away from check-out posts a message. In check-in mode nothing happens
        // beyond the base class.
        if (mode == Mode.CHECK_OUT) sendHandlerMessage(Mode.CHECK_IN);
    }

    // リトライの表示
    final void retry() throws Exception {
        showRetry();
    }

    // チェックインします
    final void checkIn() throws Exception {
        // Acts only in check-in mode. It expects lastLocation to have been set by
        // searchNearbyStores, because the coordinates are read from it directly.
        if (mode == Mode.CHECK_IN) {
            // チェックイン中の表示
            showProgress(getString(R.string.cheking_in_message));
            // CheckInAction runs as a Single on an IO thread with the stored coordinates and ids.
            // Its outcome is handled on the main thread.
            disposables.add(Single.create(new CheckInAction(topViewModel.sessionUseCase,
                    lastLocation.getLatitude(), lastLocation.getLongitude(), salesVenueId, salesScheduleId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((response, throwable) -> {
                        // Success needs no throwable, a Success code and an ok payload. In that
                        // case the popup's two halves animate, CheckInPopupAnimationListener is
                        // attached to the upper animation, and check-out mode is posted. Any other
                        // outcome dismisses the popup if it is showing and shows the failure
                        // alert.
                        if (throwable == null && response.code == ResultCode.Success && response.data.isOk()) {
                            // ポップアップのアニメーションを開始し、チェックアウトモードへ
                            CheckInPopupFragment popup = checkinDialog;
                            Animation belowAnimation = AnimationUtils.loadAnimation(popup.getActivity(), R.anim.popup_below);
                            Animation aboveAnimation = AnimationUtils.loadAnimation(popup.getActivity(), R.anim.popup_above);
                            popup.binding.belowView.startAnimation(belowAnimation);
                            popup.binding.aboveView.startAnimation(aboveAnimation);
                            aboveAnimation.setAnimationListener(new CheckInPopupAnimationListener(popup));
                            sendHandlerMessage(Mode.CHECK_OUT);
                        } else {
                            if (checkinDialog != null && checkinDialog.getDialog() != null && checkinDialog.getDialog().isShowing())
                                checkinDialog.dismiss();

                            // エラーの場合は、メッセージを表示するだけ
                            showAlert(null, getResources().getString(R.string.checkin_failed));
                        }
                        // チェックイン中の表示を消す
                        progressDialog.dismiss();
                    }));
        }
    }

    @Override protected void onStart() {
        super.onStart();
        // Reloads and restarts the location check only after a load has completed and while none
        // is running. On the first start, the history load in onCreate leads to the same work
        // through handleMessage.
        if (dataLoaded && !loading) {
            // データ読み込みを開始 & 位置情報取得を開始
            loadPlaceData();
            checkLocationPermission();
        }
    }

    /**
     * Location updates are stopped in both onStop and onDestroy. onStart may request them again
     * through checkLocationPermission.
     */
    @Override protected void onStop() {
        super.onStop();

        // 位置情報の取得を停止
        GoodsApplication.getInstance().removeLocationUpdates(locationCallback);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // 位置情報の取得を停止
        GoodsApplication.getInstance().removeLocationUpdates(locationCallback);
    }

    // 指定したフラグメントに変更します
    private <T extends Fragment> void showFragment(T fragment) {
        // Replacing the container's content keeps at most one mode fragment on screen.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    // モードに応じてデータを読み込みます
    private void loadPlaceData() {
        // Clears the action bar's editing and saved flags before each load. A check-out result may
        // set editing again.
        viewState.setEditing(false);
        viewState.setSaved(false);

        // チェックインモードならエリアを取得します
        if (mode == Mode.CHECK_IN) {
            // In check-in mode the checked-area result is delivered on the main thread to
            // TopCheckInManualButtonObserver.
            disposables.add(topViewModel.observeChecked().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new TopCheckInManualButtonObserver(this)));
        }

        // チェックアウトモードなら商品を取得し、商品があるのかのフラグを更新
        else if (mode == Mode.CHECK_OUT) {
            disposables.add(topViewModel.cartUseCase.repository.searchBook(salesVenueId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
                // The mode is checked again when the result arrives, because the activity may have
                // switched back to check-in while searchBook ran. A late result is then dropped.
                if (mode == Mode.CHECK_OUT) {
                    // Editing follows hasGoods, and goodsItems is replaced by the returned list.
                    // With no goods, the checked-area observation also runs and is reported to
                    // TopCheckOutManualButtonObserver.
                    viewState.setEditing(res.hasGoods);
                    goodsItems = res.goods;
                    // 商品がなければエリアを取得
                    if (!res.hasGoods)
                        disposables.add(topViewModel.observeChecked().subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new TopCheckOutManualButtonObserver(this)));
                }
            }));
        }
    }

    // 現在座標から近くにあるお店の検索を行います
    private void searchNearbyStores(Location currentLocation) {
        // Ignored in check-out mode, so lastLocation changes only while checking in.
        if (mode == Mode.CHECK_OUT) return;

        lastLocation = currentLocation;
        disposables.add(topViewModel.sessionUseCase.locationRepository
                .loadCheckinableArea(currentLocation.getLatitude(), currentLocation.getLongitude())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<AreaResult>) res -> {
                    if (res.code == ResultCode.Success) {
                        CheckinAreaResponse response = res.data;
                        // Only an OK response is used, and then only its first area. Any other
                        // result clears the venue and schedule ids; a non-Success code leaves them
                        // unchanged.
                        if ("OK".equals(response.result)) {
                            CheckinAreaResponse.CheckinArea area = response.checkinAreas.get(0);
                            disposables.add(topViewModel.sessionUseCase.locationRepository
                            .hasVenueAndSchedule(area.salesVenueId, area.salesScheduleId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(isPossible -> {
                                // The area is adopted only if hasVenueAndSchedule confirms it and
                                // the activity is still in check-in mode when the answer arrives.
                                // Message 0 then asks handleMessage for the popup.
                                if (isPossible && mode == Mode.CHECK_IN) {
                                    this.salesVenueId = area.salesVenueId;
                                    this.salesScheduleId = area.salesScheduleId;

                                    // チェックインのポップアップを表示
                                    sendHandlerMessage(0);
                                }
                            }));
                        } else {
                            salesVenueId = "";
                            salesScheduleId = "";
                        }
                    }
                }));
    }

    /** 位置情報の取得結果を受け取るコールバック */
    private final LocationCallback locationCallback = new LocationCallback() {
        // Unregisters itself before looking at the result, then either reports an error or starts
        // a nearby search with the best location found.
        @Override public final void onLocationResult(LocationResult locationResult) {
            // 位置情報の取得を停止
            GoodsApplication.getInstance().removeLocationUpdates(this);

            if (locationResult == null) {
                // 位置情報が取れないエラー
                showAlert(getResources().getString(R.string.dialog_title_default_error),
                        getString(R.string.dialog_cant_get_location_info_message));
                return;
            }

            // 最も精度の良い位置情報を選ぶ
            Location bestLocation = null;
            // Keeps the location with the smallest accuracy value, which is the tightest radius.
            // For accuracies 30 and 12, the second one wins; on a tie the earlier one stays.
            for (Location location : locationResult.getLocations()) {
                if (bestLocation == null || bestLocation.getAccuracy() > location.getAccuracy())
                    bestLocation = location;
            }

            // An empty location list leaves bestLocation null and shows the same error as a null
            // result.
            if (bestLocation == null)
                // 位置情報が取れないエラー
                showAlert(getResources().getString(R.string.dialog_title_default_error),
                        getString(R.string.dialog_cant_get_location_info_message));
            else searchNearbyStores(bestLocation);
        }
    };

    // 位置情報の取得の設定がオンになっているときtrue
    private boolean isLocationEnabled() {
        // LOCATION_MODE 0 means location is switched off. A failed lookup is treated as off as
        // well.
        try {
            return Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    // パーミッションのリクエストをチェックします
    private void checkLocationPermission() {
        // looperReady never changes, so the looper precondition below depends only on whether the
        // calling thread has a Looper.
        boolean looperReady = true;
        // The loop body runs once, since every path ends in break. Reaching the request at the
        // bottom means neither location permission is granted.
        while (true) {
            // 商品一覧画面の時は何もしない
            if (mode == Mode.CHECK_OUT) break;

            // チェックインダイアログが表示されているなら何もしない
            if (checkinDialog != null && checkinDialog.getDialog() != null && checkinDialog.getDialog().isShowing())
                break;

            // 位置情報の権限がある場合
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                // チェックインモードの場合
                if (mode == Mode.CHECK_IN) {
                    // まず端末自体の位置情報設定を確認する
                    if (isLocationEnabled()) {
                        // 位置情報を取得
                        if ((checkinDialog == null
                            || checkinDialog.getDialog() == null
                            || !checkinDialog.getDialog().isShowing())) {
                            // Without an earlier location, the last known location is read once.
                            // With one, live updates are requested through locationCallback.
                            if (lastLocation == null) {
                                // 最後に取得された位置情報を取得
                                GoodsApplication application = GoodsApplication.getInstance();
                                OnCompleteListener<Location> listener = task -> {
                                    // A failed task or a null location is dropped, so no popup
                                    // appears until a later check succeeds.
                                    if (task.isSuccessful() && task.getResult() != null)
                                        searchNearbyStores(task.getResult());
                                };
                                if (ActivityCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION)
                                        == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(application,
                                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                    application.locationClient.doRead(new LastLocationCall()).addOnCompleteListener(listener);
                                }
                            } else {
                                // 位置情報の更新を要求
                                GoodsApplication application = GoodsApplication.getInstance();
                                LocationCallback callback = locationCallback;
                                if (ActivityCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION)
                                        == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(application,
                                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                    // Removes any earlier registration of the same callback before
                                    // registering it again.
                                    application.removeLocationUpdates(callback);
                                    LocationRequest request = new LocationRequest();
                                    if (1000L < 0L) {
                                        throw new IllegalArgumentException(new StringBuilder(38)
                                                .append("invalid interval: 1000").toString());
                                    }
                                    // Requests updates every 1000 ms.
                                    request.interval = 1000L;
                                    if (!request.explicitFastestInterval) {
                                        // With explicitFastestInterval false, fastestInterval
                                        // becomes interval divided by 6.0 and truncated: 1000
                                        // gives 166.
                                        request.fastestInterval = (long) (request.interval / 6.0);
                                    }
                                    request.priority = 100;
                                    FusedLocationProviderClient client = application.locationClient;
                                    LocationRequestInternal requestWrapper = LocationRequestInternal.create(request);
                                    // Registration needs the calling thread's Looper. On a thread
                                    // without one, checkState throws IllegalStateException with
                                    // this message.
                                    Preconditions.checkState(Looper.myLooper() == null ? false : looperReady,
                                            "Can't create handler inside thread that has not called Looper.prepare()");
                                    Looper looper = Looper.myLooper();
                                    String simpleName = LocationCallback.class.getSimpleName();
                                    Preconditions.checkNotNull(callback, "Listener must not be null");
                                    Preconditions.checkNotNull(looper, "Looper must not be null");
                                    Preconditions.checkNotNull(simpleName,
                                            "Listener type must not be null");
                                    // The holder binds the callback to this thread's Looper. The
                                    // unregister method removes it by the holder's listener key.
                                    ListenerHolder listenerHolder =
                                            new ListenerHolder<>(looper, callback, simpleName);
                                    client.doRegisterEventListener(new RegisterLocationUpdatesMethod(listenerHolder, requestWrapper, listenerHolder),
                                            new UnregisterLocationUpdatesMethod(client, listenerHolder.getListenerKey()));
                                }
                            }
                        }
                    } else {
                        // 位置情報の設定を促すダイアログを表示
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        // With location switched off on the device, a non-cancelable dialog offers
                        // the settings screen through TopLocationSettingsClickListener, or
                        // dismissal.
                        builder.setMessage(R.string.open_gps_request_message).setCancelable(false)
                                .setPositiveButton(R.string.dialog_setting, new TopLocationSettingsClickListener(this))
                                .setNegativeButton(R.string.dialog_cancel, TopDialogDismissClickListener.INSTANCE);
                        builder.create().show();
                    }
                }
                break;
            }

            // Both permissions are requested under code 100, the code onRequestPermissionsResult
            // handles.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
                break;
            }
        }
    }

    final boolean isDrawerOpen() {
        // The drawer is looked up on the start side.
        return binding.drawerLayout.isDrawerOpen(Gravity.START);
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:

                // The check reruns only when the first requested permission, fine location, is
                // granted. An empty result or a denial leaves location unrequested until a later
                // check.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 同じメソッドを呼び出す
                    checkLocationPermission();
                }
                break;
        }
    }

    // チェックアウトの指定があればチェックインモードに戻す
    @Override protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);

        // Only an intent whose check_out_key extra is true has any effect, and only while in
        // check-out mode.
        if (newIntent.getBooleanExtra("check_out_key", false)) {
            if (mode == Mode.CHECK_OUT) {
                // Cleared so that onStart and onDataError skip their reloads until the check-in
                // message is handled, which sets it again. This only happens when leaving
                // check-out mode.
                dataLoaded = false;
                sendHandlerMessage(Mode.CHECK_IN);
            }
        }
    }

    static final void dismissDialog(DialogInterface dialog) {
        dialog.dismiss();
    }
}
