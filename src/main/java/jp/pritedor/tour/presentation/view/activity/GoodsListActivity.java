/*
 * Lets the user pick goods for a sales venue or a QR code. The start intent picks one of three
 * loaders: QR update data under KEY_MESSAGE, a QR code id, or just a sales venue id. onCreate runs
 * this choice, and subscribeEvents runs it again when a READY ViewEvent arrives. The venue and QR
 * loaders store the result's areas, QR info, categories and QR goods in fields, bind the stage
 * record to the view model and the list fragment, and fill the CategoryAdapter. goodsList holds
 * the running selection: updateGoodsCount edits it, the list fragment shows it when the view
 * model's expanded property turns on, and loadItems receives it after a type-1 session message.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.binding.ActivityGoodsListBinding;
import jp.pritedor.tour.event.ButtonEvent;
import jp.pritedor.tour.event.ContentEvent;
import jp.pritedor.tour.event.EventBus;
import jp.pritedor.tour.event.NavigateEvent;
import jp.pritedor.tour.event.ScreenState;
import jp.pritedor.tour.event.SelectEvent;
import jp.pritedor.tour.event.SessionEvent;
import jp.pritedor.tour.common.event.ViewEvent;
import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.GoodsCategoryEntity;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.data.dao.QrCodeInfo;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.domain.model.RouteRequest;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.information.CategoryAdapter;
import jp.pritedor.tour.presentation.view.fragment.GoodsListFragment;
import jp.pritedor.tour.presentation.view.fragment.ImageDialogFragment;
import jp.pritedor.tour.presentation.view.fragment.QrCodeModalDialogFragment;
import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.ProfileViewModel;

// 商品一覧画面のActivity
public class GoodsListActivity extends BaseActivity {
    /**
     * The nullable fields below hold nothing until a load or onCreate fills them.
     */
    QrCodeModalDialogFragment descriptionDialog;
    ImageDialogFragment imageDialog;

    /**
     * The areas from the last successful load. updateGoodsCount looks up a goods id here to read
     * its soldoutFlag.
     */
    List<Area> goodsSelections = new ArrayList<>();
    CategoryAdapter goodsAdapter;
    /**
     * Must be set from KEY_MESSAGE before loadQrUpdateGoods runs, because that method dereferences
     * it straight away.
     */
    private ScreenState qrUpdateData;

    // Binding objects
    ActivityGoodsListBinding binding;
    @Inject ProfileViewModel goodsViewModel;
    @Inject ActionBarViewModel activityPresenter;

    // Child components
    // INFO: 選択済み商品リストを表示するFragment。
    GoodsListFragment listFragment;
    /**
     * Set by bindConcert from each successful load.
     */
    AppInformationRecord concertStage;

    // QrCodeEntity
    List<GoodsCategoryEntity> goodsCategoryList = new ArrayList<>();
    /**
     * Taken from the load result. updateGoodsCount uses its id for each new QrCodeGoods, so it
     * must be loaded before a new goods count arrives.
     */
    QrCodeInfo qrCode;
    /**
     * The current selection. Each successful load replaces it with the result's list, and
     * updateGoodsCount changes counts in it, appends to it and removes from it.
     */
    List<QrCodeGoods> goodsList = new ArrayList<>();

    boolean fromQrUpdate = false;

    /**
     * Only the venue id is put. KEY_QR_CODE_ID is absent, so getLongExtra returns -1 and the venue
     * loader runs.
     */
    public static Intent createIntent(Context context, String salesVenueId) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("KEY_GOODS_SALES_VENUE_ID", salesVenueId);
        return intent;
    }

    /**
     * A non-null KEY_MESSAGE takes priority over every other extra in the loader choice.
     */
    public static Intent createQrUpdateIntent(Context context, ScreenState data) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("KEY_MESSAGE", data);
        intent.putExtra("KEY_QR_UPDATE", true);
        return intent;
    }

    /**
     * Looks up the goods for a venue and QR code on the IO scheduler and handles the result on the
     * main thread. The success callback matches the one in loadGoodsBySalesVenue; only the source
     * call differs.
     */
    private void loadGoodsByQrCode(long qrCodeId, String salesVenueId) {
        // 商品情報ロード
        showLoading();
        disposables.add(goodsViewModel.lookupItem(salesVenueId, qrCodeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    progressDialog.dismiss();

                    // A Success code with a null area list counts as an error. Fields are replaced
                    // only on full success, so a failed load keeps the previous selection.
                    if (result.resultCode == Definitions.ResultCode.Success && result.areas != null) {
                        // 商品選択リストを保存
                        goodsSelections = result.areas;
                        // QRコード情報を一時保存
                        qrCode = result.qrCodeInfo;
                        // リスト表示に使用するカテゴリリストを保存
                        goodsCategoryList = result.categories;
                        // 商品リストを保存
                        goodsList = result.qrCodeGoods;
                        // コンサート情報を反映
                        bindConcert(result.info);
                        // アダプタにコンサート情報を渡す
                        goodsAdapter.shopInfo = result.info;
                        // カテゴリ表示の処理
                        goodsAdapter.loadGoods(result.areas, result.categories, result.images);
                        // 商品リストが空でない場合のみカウントを反映
                        if (result.qrCodeGoods != null && result.qrCodeGoods.size() > 0) {
                            // Counts from the QR goods are applied after loadGoods, so they update
                            // the freshly loaded categories.
                            goodsAdapter.updateCategoryValues(result.qrCodeGoods);
                        }
                        // The list jumps back to the top after every reload.
                        binding.recyclerView.scrollToPosition(0);
                    } else {
                        showDefaultError();
                    }
                }, new CheckoutErrorConsumer(this)));
    }

    /**
     * Throws NullPointerException when area.goodsId is null. A null goodsId gives false.
     */
    final static boolean isGoodsIdMatch(String goodsId, Area area) throws Exception {
        return area.goodsId.equals(goodsId);
    }

    /**
     * Objects.equals makes this null-safe: a null goodsId matches a null event text.
     */
    final static boolean isEventGoodsMatch(ContentEvent event, Area area) throws Exception {
        return Objects.equals(area.goodsId, event.text);
    }

    /**
     * A count of zero or below gives false.
     */
    final static boolean hasPositiveCount(QrCodeGoods goods) throws Exception {
        return goods.count > 0;
    }

    /**
     * Loads the goods for a venue through a RouteRequest when no QR code id is given. Errors go to
     * LoadErrorConsumer, which receives this activity.
     */
    private void loadGoodsBySalesVenue(String salesVenueId) {
        // 商品情報ロード
        showLoading();
        disposables.add(goodsViewModel.checkoutUseCase.interactor.loadGoodsList(new RouteRequest(salesVenueId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    progressDialog.dismiss();

                    if (result.resultCode == Definitions.ResultCode.Success && result.areas != null) {
                        // 商品選択リストを保存
                        goodsSelections = result.areas;
                        // QRコード情報を一時保存
                        qrCode = result.qrCodeInfo;
                        // リスト表示に使用するカテゴリリストを保存
                        goodsCategoryList = result.categories;
                        // 商品リストを保存
                        goodsList = result.qrCodeGoods;
                        // コンサート情報を反映
                        bindConcert(result.info);
                        // アダプタにコンサート情報を渡す
                        goodsAdapter.shopInfo = result.info;
                        // カテゴリ表示の処理
                        goodsAdapter.loadGoods(result.areas, result.categories, result.images);
                        // 商品リストが空でない場合のみカウントを反映
                        if (result.qrCodeGoods != null && result.qrCodeGoods.size() > 0) {
                            goodsAdapter.updateCategoryValues(result.qrCodeGoods);
                        }
                        binding.recyclerView.scrollToPosition(0);
                    } else {
                        showDefaultError();
                    }
                }, new LoadErrorConsumer(this)));
    }

    /**
     * Dismisses the loading dialog, then shows the default error.
     */
    final void handleLoadError() throws Exception {
        progressDialog.dismiss();
        showDefaultError();
    }

    /**
     * The QR record's name is passed as the venue argument and its id as the QR code id. The
     * previous selection from the update data goes to QrUpdateGoodsConsumer together with the QR
     * record.
     */
    private void loadQrUpdateGoods() {
        // QR更新用のデータを取得
        QrCodeInfo qr = qrUpdateData.info;
        List<QrCodeGoods> selectedGoods = qrUpdateData.entries;

        // 商品情報ロード
        showLoading();
        disposables.add(goodsViewModel.lookupItem(qr.name, qr.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QrUpdateGoodsConsumer(this, qr, selectedGoods), new SelectErrorConsumer(this)));
    }

    /**
     * Finds the first entry in goodsList with an equal goodsId, using a copied array so the search
     * does not iterate the live list. firstElement().blockingGet() gives null when nothing
     * matches. For example, with goodsList [A:2], updateGoodsCount("A", 0) removes A if its area
     * is sold out and otherwise leaves A:0. A new id "C" with count 3 is appended as (3,
     * qrCode.id, "C"), and even a count of 0 is appended.
     */
    final void updateGoodsCount(String goodsId, int count) {
        // 該当商品のQRコード商品情報を検索
        QrCodeGoods qrCodeGoods = Observable.fromArray(goodsList.toArray(new QrCodeGoods[0]))
                .filter((Predicate<QrCodeGoods>) item -> {
                    return Objects.equals(item.goodsId, goodsId);
                }).firstElement().blockingGet();

        // 既に追加済みの商品の場合
        if(qrCodeGoods != null) {
            // カウントを更新
            qrCodeGoods.count = count;

            Area targetArea = null;
            for (Area area : goodsSelections) {
                if (Objects.equals(goodsId, area.goodsId)) {
                    targetArea = area;
                    break;
                }
            }

            // 一覧に該当商品がない、またはカウントがゼロで選択不可の場合はQRコード情報から削除する
            if(targetArea == null || (count == 0 && targetArea.soldoutFlag)) {
                goodsList.remove(qrCodeGoods);
            }
        } else {
            // 未追加の商品は新規追加する
            qrCodeGoods = new QrCodeGoods(count, qrCode.id, goodsId);
            goodsList.add(qrCodeGoods);
        }
    }

    // EventBusイベント監視
    @Override
    public final void subscribeEvents(EventBus bus) {
        super.subscribeEvents(bus);

        disposables.add(bus.observe(ViewEvent.class).subscribe(event -> {
            if (event.kind == ViewEvent.Kind.READY) {
                // QR更新か、それ以外かを判別
                if(getIntent().getSerializableExtra("KEY_MESSAGE") != null) {
                    qrUpdateData = (ScreenState) getIntent().getSerializableExtra("KEY_MESSAGE");
                    loadQrUpdateGoods();
                } else {
                    // QRコード未指定の場合と、指定ありの場合で処理を分岐する
                    if(getIntent().getLongExtra("KEY_QR_CODE_ID", -1) == -1) {
                        loadGoodsBySalesVenue(getIntent().getStringExtra("KEY_GOODS_SALES_VENUE_ID"));
                    } else {
                        // The default of 0 is never used, because the check above proves the extra
                        // is present.
                        loadGoodsByQrCode(getIntent().getLongExtra("KEY_QR_CODE_ID", 0),
                                getIntent().getStringExtra("KEY_GOODS_SALES_VENUE_ID"));
                    }
                }
            }
        }));
    }

    @Override
    protected final void showMessageDialog(SessionEvent event) {
        super.showMessageDialog(event);

        // 種別が1の場合のみ処理する
        if (event.source.type == 1) {
            String completedGoodsId = event.source.goodsId;
            disposables.add(goodsViewModel.checkoutUseCase.loadItems(goodsList)
                .subscribe(new SelectedGoodsConsumer(this, completedGoodsId), new CheckoutErrorConsumer(this))
            );
        }
    }

    /**
     * Calls listFragment, so it must run after onCreate has created the fragment. A null concert
     * throws NullPointerException.
     */
    final void bindConcert(AppInformationRecord concert) {
        // コンサート情報をフィールドに保持する
        concertStage = concert;
        // コンサート情報をViewModelに設定してプロパティ変更を通知
        goodsViewModel.backgroundColor = concert.thumbnailName;
        // These are the same field copies and notifications as in GoodsConfirmActivity's onCreate.
        goodsViewModel.notifyPropertyChanged(9);
        goodsViewModel.textColor = concert.imageName;
        goodsViewModel.notifyPropertyChanged(29);
        goodsViewModel.notifyPropertyChanged(5);
        goodsViewModel.notifyPropertyChanged(2);
        // フラグメントにも反映
        listFragment.showGoods(concert.imageName, concert.thumbnailName);
    }

    @Override
    protected final void onCheckOut() {
        super.onCheckOut();

        // トップ画面に遷移
        Intent intent = new Intent(this, TopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("check_out_key", true);
        startActivity(intent);
    }

    /**
     * Because the dialog cannot be cancelled, only the button closes it. The null listener means a
     * tap simply dismisses it.
     */
    final void showNonGoodsDialog() {
        // 非グッズ選択時のダイアログを表示
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.non_goods_select))
                .setPositiveButton(R.string.yes, null)
                .create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Same steps as handleCheckoutError.
     */
    final void handleSelectError() throws Exception {
        progressDialog.dismiss();
        showDefaultError();
    }

    /**
     * Used through CheckoutErrorConsumer by the QR-code load and the type-1 session reload.
     */
    final void handleCheckoutError() throws Exception {
        progressDialog.dismiss();
        showDefaultError();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. Injection follows setContentView, and listFragment and goodsAdapter
        // are created before any load starts, because every load callback calls bindConcert (which
        // uses listFragment) and goodsAdapter.
        super.onCreate(savedInstanceState);

        // Bind activity.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_list);
        GoodsApplication.getInstance().component.inject(this);
        // The view model is added to disposables so it is disposed with the activity.
        disposables.add(goodsViewModel);
        binding.setViewModel(goodsViewModel);
        binding.setActionBarViewModel(activityPresenter);
        activityPresenter.setTitle(getResources().getString(R.string.activity_goods_list));
        activityPresenter.setLoading(false);
        activityPresenter.dismiss();

        // 商品一覧フラグメントを初期化
        listFragment = new GoodsListFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.list, listFragment);
        transaction.commit();

        // Adapter
        goodsAdapter = new CategoryAdapter();
        // The adapter keeps this activity as a reference.
        goodsAdapter.activity = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(goodsAdapter); // カテゴリリスト

        disposables.add(goodsViewModel.navigator.observe(SelectEvent.class)
            .subscribe(new ProgressVisibilityConsumer(this))
        );
        disposables.add(goodsViewModel.navigator.observe(NavigateEvent.class)
                .subscribe(new NavigationConsumer(this))
        );
        disposables.add(activityPresenter.navigator.observe(ButtonEvent.class)
                .subscribe(new ListEventHandler(this))
        );
        // Count changes from the selected-goods fragment are forwarded to ItemStatusUpdater.
        listFragment.countChanges.subscribe(new ItemStatusUpdater(this));

        disposables.add(goodsAdapter.eventBus.observe(ContentEvent.class)
                .subscribe(new ProductInfoConsumer(this)));

        // 選択済み商品リストの開閉状態の変更を監視
        goodsViewModel.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(android.databinding.Observable viewModel, int propertyId) {
                // Only one property id is handled, and expanded decides whether the panel opens or
                // closes.
                if(propertyId == 30) {
                    if (goodsViewModel.expanded) {
                        // 商品一覧の枠を表示
                        binding.selectionContainer.setVisibility(View.VISIBLE);
                        binding.backgroundView.setVisibility(View.VISIBLE);
                        Animation openAnim = AnimationUtils.loadAnimation(
                                GoodsListActivity.this,  R.anim.selected_goods_list_open);
                        binding.selectionContainer.startAnimation(openAnim);
                        Animation bgOpenAnim = AnimationUtils.loadAnimation(
                                GoodsListActivity.this,  R.anim.selected_goods_list_background_open);
                        binding.backgroundView.startAnimation(bgOpenAnim);

                        // 商品一覧リスト
                        listFragment.bindData(goodsList, goodsCategoryList, goodsSelections);
                        listFragment.setLargeMargins(true);
                    } else {
                        // 商品一覧の枠を非表示
                        Animation closeAnim = AnimationUtils.loadAnimation(
                                GoodsListActivity.this,  R.anim.selected_goods_list_close);
                        closeAnim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public final void onAnimationStart(Animation animation) { }

                            @Override
                            public final void onAnimationEnd(Animation animation) {
                                // アニメーション後にView.GONEを行う
                                binding.selectionContainer.setVisibility(View.GONE);
                                binding.backgroundView.setVisibility(View.GONE);
                            }

                            @Override
                            public final void onAnimationRepeat(Animation animation) { }
                        });
                        binding.selectionContainer.startAnimation(closeAnim);
                        Animation bgCloseAnim = AnimationUtils.loadAnimation(
                                GoodsListActivity.this,  R.anim.selected_goods_list_background_close);
                        binding.backgroundView.startAnimation(bgCloseAnim);
                    }
                }
            }
        });

        // This is the same three-way loader choice that subscribeEvents repeats on READY.
        if(getIntent().getSerializableExtra("KEY_MESSAGE") != null) {
            qrUpdateData = (ScreenState) getIntent().getSerializableExtra("KEY_MESSAGE");

            // 商品情報ロード
            loadQrUpdateGoods();
        } else {
            // QRコード未指定の場合と、指定ありの場合で処理を分岐する
            if(getIntent().getLongExtra("KEY_QR_CODE_ID", -1) == -1) {
                loadGoodsBySalesVenue(getIntent().getStringExtra("KEY_GOODS_SALES_VENUE_ID"));
            } else {
                loadGoodsByQrCode(getIntent().getLongExtra("KEY_QR_CODE_ID", 0),
                        getIntent().getStringExtra("KEY_GOODS_SALES_VENUE_ID"));
            }
        }

        fromQrUpdate = getIntent().getBooleanExtra("KEY_QR_UPDATE", false);
    }
}
