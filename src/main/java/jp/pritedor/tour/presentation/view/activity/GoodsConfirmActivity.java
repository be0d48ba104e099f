/*
 * Confirms the goods chosen for a QR code before they are saved. Callers build the start intent
 * with createIntent or createIntentWithFrom, which carry the stage record, the QR code, the QR
 * goods, the categories and the goods list as serializable extras. onCreate reads them back,
 * copies stage fields into the view model, wires navigator events and the confirm dialog to
 * observer classes, and loads the items half a second later. confirmGoods drops every QR good
 * whose id is drawn from the goods list and saves the rest through one of two save paths, chosen
 * by fromPrevious.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentTransaction;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.binding.ActivityGoodsConfirmBinding;
import jp.pritedor.tour.event.ButtonEvent;
import jp.pritedor.tour.event.NavigateEvent;
import jp.pritedor.tour.event.SelectEvent;
import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.GoodsCategoryEntity;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.data.dao.QrCodeInfo;
import jp.pritedor.tour.domain.model.BookRequest;
import jp.pritedor.tour.domain.model.ContentRequest;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.view.fragment.ConfirmDialogFragment;
import jp.pritedor.tour.presentation.view.fragment.GoodsListFragment;
import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.ReviewFunction;
import jp.pritedor.tour.presentation.detail.SubmitFunction;
import jp.pritedor.tour.presentation.detail.SubmitViewModel;

public class GoodsConfirmActivity extends BaseActivity {
    private ActivityGoodsConfirmBinding binding;

    @Inject SubmitViewModel viewModel;
    @Inject ActionBarViewModel activityPresenter;

    /**
     * These fields are filled from intent extras in onCreate and are null until then.
     */
    AppInformationRecord concertStage;
    List<QrCodeGoods> qrGoodsList;
    QrCodeInfo qrCode;
    GoodsListFragment listFragment;
    List<GoodsCategoryEntity> goodsCategoryList;
    List<Area> goodsList;

    /**
     * Read from KEY_FROM, it picks the save path in confirmGoods. createIntent always sets it
     * true, while createIntentWithFrom passes the caller's value.
     */
    boolean fromPrevious;
    /**
     * The dialog is built with the activity, so its confirmedSubject already exists when onCreate
     * subscribes to it.
     */
    ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();

    /**
     * The lists are cast to Serializable, so each passed list must really be serializable (an
     * ArrayList, for example), or the cast throws ClassCastException. This variant fixes KEY_FROM
     * to true and KEY_SHOW_BACK_FROM to false.
     */
    public static Intent createIntent(Context context,
                                      List<QrCodeGoods> qrCodeGoodsList,
                                      QrCodeInfo qrCode,
                                      AppInformationRecord concertStage,
                                      List<GoodsCategoryEntity> goodsCategoryList,
                                      List<Area> goodsList) {
        Intent intent = new Intent(context, GoodsConfirmActivity.class);
        intent.putExtra("KEY_CONCERT_STAGE", concertStage);
        intent.putExtra("KEY_QR_CODE", qrCode);
        intent.putExtra("KEY_QR_GOODS_LIST", (Serializable) qrCodeGoodsList);
        intent.putExtra("KEY_GOODS_CATEGORY_LIST", (Serializable) goodsCategoryList);
        intent.putExtra("KEY_GOODS_LIST", (Serializable) goodsList);
        intent.putExtra("KEY_FROM", true);
        intent.putExtra("KEY_SHOW_BACK_FROM", false);
        return intent;
    }

    /**
     * Puts the same extras as createIntent, but KEY_FROM comes from the caller and
     * KEY_SHOW_BACK_FROM is true. onCreate hands that flag to activityPresenter.setLoading.
     */
    public static Intent createIntentWithFrom(Context context,
                                      List<QrCodeGoods> qrCodeGoodsList,
                                      QrCodeInfo qrCode,
                                              AppInformationRecord concertStage,
                                      List<GoodsCategoryEntity> goodsCategoryList,
                                      List<Area> goodsList, boolean from) {
        Intent intent = new Intent(context, GoodsConfirmActivity.class);
        intent.putExtra("KEY_CONCERT_STAGE", concertStage);
        intent.putExtra("KEY_QR_CODE", qrCode);
        intent.putExtra("KEY_QR_GOODS_LIST", (Serializable) qrCodeGoodsList);
        intent.putExtra("KEY_GOODS_CATEGORY_LIST", (Serializable) goodsCategoryList);
        intent.putExtra("KEY_GOODS_LIST", (Serializable) goodsList);
        intent.putExtra("KEY_FROM", from);
        intent.putExtra("KEY_SHOW_BACK_FROM", true);
        return intent;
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
     * Both branches have the same shape: they filter goodsList, map each kept entry to a goods id,
     * and keep only the QR goods whose goodsId is not among those ids. For example, if the ids
     * come out as {"A"} and qrGoodsList holds A and B, only B is saved. The branches differ in
     * predicate, extractor, request type, save call and follow-up function. The blockingGet calls
     * finish at once on the calling thread because fromIterable emits synchronously.
     */
    final void confirmGoods() throws Exception {
        if(fromPrevious) {
            showLoading();
            // 抽出した商品IDを含まないQRコード商品だけを残す
            List<String> filteredGoods = (List<String>) Observable.fromIterable(goodsList).filter(FlagPredicate.INSTANCE)
                    .map(PayloadValueExtractor.EXTRACTOR).toList().blockingGet();
            // A set makes each contains check constant time, and duplicate ids collapse into one.
            Set<String> targetGoodsIdSet = new HashSet<>(filteredGoods);
            List<QrCodeGoods> filteredQrCodeGoods = Observable.fromIterable(qrGoodsList).filter((Predicate<QrCodeGoods>) goods -> {
                return !targetGoodsIdSet.contains(goods.goodsId);
            }).toList().blockingGet();

            // The save and the flatMap run on the IO scheduler. Success and failure are delivered
            // on the main thread to the observer classes, which receive this activity.
            disposables.add(viewModel.cartUseCase.saveBook(new BookRequest(qrCode, filteredQrCodeGoods))
                    .flatMap(new SubmitFunction(viewModel, filteredQrCodeGoods))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GoodsConfirmDoneObserver(this), new GoodsConfirmLoadObserver(this)));
        } else {
            showLoading();
            // 抽出した商品IDを含まないQRコード商品だけを残す
            List<String> filteredGoods = (List<String>) Observable.fromIterable(goodsList).filter(PurchaseFilterPredicate.INSTANCE)
                    .map(PayloadExtractor.EXTRACTOR).toList().blockingGet();
            Set<String> targetGoodsIdSet = new HashSet<>(filteredGoods);
            List<QrCodeGoods> filteredQrCodeGoods = Observable.fromIterable(qrGoodsList).filter((Predicate<QrCodeGoods>) goods -> {
                return !targetGoodsIdSet.contains(goods.goodsId);
            }).toList().blockingGet();
            disposables.add(viewModel.cartUseCase.repository.saveBookItem(new ContentRequest(qrCode, filteredQrCodeGoods))
                    .flatMap(new ReviewFunction(viewModel, filteredQrCodeGoods))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new QrDetailLauncher(this), new ConfirmErrorHandler(this))
            );
        }
    }

    /**
     * Same steps as handleCheckoutError: dismiss the loading dialog, then show the default error.
     */
    final void handleSelectError() throws Exception {
        progressDialog.dismiss();
        showDefaultError();
    }

    /**
     * Used as the error callback of the delayed loadItems call in onCreate.
     */
    final void handleCheckoutError() throws Exception {
        progressDialog.dismiss();
        showDefaultError();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before injection, and the injected view models are only bound
        // after inject has filled them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_confirm);
        GoodsApplication.getInstance().component.inject(this);
        binding.setViewModel(viewModel);
        binding.setActionBarViewModel(activityPresenter);
        activityPresenter.setTitle(getResources().getString(R.string.activity_goods_confirm));
        activityPresenter.dismiss();

        // The transaction's commit is scheduled rather than run at once, so the fragment's views
        // may not exist yet when this method returns.
        listFragment = new GoodsListFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.list, listFragment);
        transaction.commit();

        // concertStage is dereferenced a few lines down without a check, so the stage extra must
        // be present.
        concertStage = (AppInformationRecord) getIntent().getSerializableExtra("KEY_CONCERT_STAGE");
        qrGoodsList = (List<QrCodeGoods>) getIntent().getSerializableExtra("KEY_QR_GOODS_LIST");
        goodsCategoryList = (List<GoodsCategoryEntity>) getIntent().getSerializableExtra("KEY_GOODS_CATEGORY_LIST");
        goodsList = (List<Area>) getIntent().getSerializableExtra("KEY_GOODS_LIST");
        qrCode = (QrCodeInfo) getIntent().getSerializableExtra("KEY_QR_CODE");
        fromPrevious = getIntent().getBooleanExtra("KEY_FROM", false);
        // Defaults to true when the extra is missing, although both factory methods always set it.
        activityPresenter.setLoading(getIntent().getBooleanExtra("KEY_SHOW_BACK_FROM", true));
        // 値を設定してプロパティ変更を通知
        viewModel.backgroundColor = concertStage.thumbnailName;
        // Each call tells the binding that one property changed, so bound views read it again. Two
        // of the ids are notified with no field assigned here.
        viewModel.notifyPropertyChanged(9);
        viewModel.textColor = concertStage.imageName;
        viewModel.notifyPropertyChanged(29);
        viewModel.notifyPropertyChanged(5);
        viewModel.notifyPropertyChanged(2);
        viewModel.caption = concertStage.subtitle;
        viewModel.notifyPropertyChanged(83);

        // These subscriptions go into disposables, so they end with the activity.
        disposables.add(viewModel.navigator.observe(SelectEvent.class)
                .subscribe(new GoodsConfirmDialogObserver(this)));
        disposables.add(activityPresenter.navigator.observe(ButtonEvent.class)
                .subscribe(new GoodsConfirmButtonObserver(this)));
        disposables.add(viewModel.navigator.observe(NavigateEvent.class)
                .subscribe(new GoodsConfirmNavigateObserver(this)));
        // Confirmations from the confirm dialog are handed to GoodsConfirmSubmitObserver.
        confirmDialog.confirmedSubject.subscribe(new GoodsConfirmSubmitObserver(this));

        // The Handler is created on the main thread in onCreate. The item load therefore starts
        // 500 ms later on that thread's looper, and a failure reaches handleCheckoutError.
        new Handler().postDelayed(() -> {
            disposables.add(viewModel.checkoutUseCase.loadItems(qrGoodsList)
                    .subscribe(new GoodsConfirmDataObserver(this), e -> handleCheckoutError()));}, 500);
    }
}
