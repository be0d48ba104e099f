/*
 * One page of the QR code goods list. onCreateView injects the view model, sets up the recycler
 * view with a quantity adapter, and subscribes to FlagEvent on the view model's navigator.
 * bindData hands the detail, goods, areas and app info to the view model and rebuilds the adapter
 * rows from the sorted areas. Each FlagEvent posts a ScreenState of the current detail and items
 * on this fragment's event bus. setData, bindData and setWideMargins use presenter and adapter, so
 * onCreateView must have run first.
 */
package jp.pritedor.tour.presentation.view.fragment;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.binding.QrCodePagerBinding;
import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.GoodsCategoryEntity;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.data.dao.QrCodeInfo;
import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.event.EventBus;
import jp.pritedor.tour.event.FlagEvent;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.information.GoodsQuantityAdapter;
import jp.pritedor.tour.presentation.detail2.GoodsListViewModel;
import jp.pritedor.tour.presentation.detail2.GoodsSelectViewModel;

public final class QrCodePagerFragment extends BaseFragment {
    @Inject
    public GoodsListViewModel presenter;
    public QrCodePagerBinding binding;
    public List<QrCodeGoods> items;
    public QrCodeInfo detail;
    
    public final EventBus eventBus = new EventBus();
    private GoodsQuantityAdapter adapter;

    /**
     * The match is on goodsCategoryId. With Objects.equals, a null argument matches a category
     * whose id is also null.
     */
    static GoodsCategoryEntity findCategory(List<GoodsCategoryEntity> list, String categoryId) {
        // The list is scanned in order, and the first match wins; blockingGet on an empty Maybe
        // returns null, so an unknown id gives null.
        return Observable.fromArray(list.toArray(new GoodsCategoryEntity[0]))
                .filter((Predicate<GoodsCategoryEntity>) category -> Objects.equals(category.goodsCategoryId, categoryId)).firstElement().blockingGet();
    }

    /**
     * The match is on goodsId. As with findCategory, null equals null.
     */
    static QrCodeGoods findVariantByCode(List<QrCodeGoods> list, String code) {
        // The same scan as findCategory: the first QrCodeGoods with a matching goodsId is
        // returned, and no match gives null.
        return Observable.fromArray(list.toArray(new QrCodeGoods[0]))
                .filter((Predicate<QrCodeGoods>) goods -> Objects.equals(goods.goodsId, code)).firstElement().blockingGet();
    }

    public final void setData(QrCodeInfo detail, List<GoodsCategoryEntity> categories, List<QrCodeGoods> items, List<Area> areas, AppInformationRecord info) {
        bindData(detail, categories, items, areas, info);
    }

    public final void setWideMargins(boolean wideMargins) {
        // The same flag also shows or hides prices, through showPrice on the view model and on the
        // adapter.
        presenter.showPrice = wideMargins;
        presenter.notifyPropertyChanged(43);
        adapter.setShowPrice(wideMargins);

        ViewGroup.LayoutParams quantityParams = binding.quantityLabel.getLayoutParams();
        ViewGroup.LayoutParams priceParams = binding.priceLabel.getLayoutParams();

        // These casts require both labels to sit in a parent whose layout params support margins.
        ViewGroup.MarginLayoutParams quantityMargins = (ViewGroup.MarginLayoutParams) quantityParams;
        ViewGroup.MarginLayoutParams priceMargins = (ViewGroup.MarginLayoutParams) priceParams;

        if (wideMargins) {
            // The int cast drops any fraction of the converted value; for example, 52.5 becomes
            // 52.
            quantityMargins.setMarginEnd((int) AppUtils.dpToPx(35f));
            priceMargins.setMarginEnd((int) AppUtils.dpToPx(20f));
        } else {
            quantityMargins.setMarginEnd((int) AppUtils.dpToPx(23f));
            priceMargins.setMarginEnd((int) AppUtils.dpToPx(10f));
        }

        binding.quantityLabel.setLayoutParams(quantityParams);
        binding.priceLabel.setLayoutParams(priceParams);
    }

    /**
     * Each call builds a fresh row list and a fresh seenCodes map, so category headers start over
     * and the adapter's goods are replaced entirely.
     */
    public final void bindData(QrCodeInfo detail, List<GoodsCategoryEntity> categories,
                               List<QrCodeGoods> items, List<Area> areas, AppInformationRecord info) {

        // items is kept by reference and also set as presenter.qrCodes. Count changes written
        // through the presenter therefore show up in items and in later ScreenState posts.
        this.detail = QrCodeInfo.copy(detail);
        this.items = items;

        presenter.qrCodes = items;
        presenter.areas = areas;
        presenter.record = info;

        // Colours come from record, so info must not be null: thumbnailName becomes the secondary
        // colour and imageName the primary colour.
        presenter.secondaryColor = presenter.record.thumbnailName;
        presenter.primaryColor = presenter.record.imageName;
        presenter.notifyPropertyChanged(9);
        presenter.notifyPropertyChanged(29);
        presenter.notifyPropertyChanged(5);
        presenter.notifyPropertyChanged(1);
        presenter.computeTotals();

        // seenCodes records each category id that already has a header; result collects headers
        // and rows in display order.
        Map<String, QrCodeGoods> seenCodes = new HashMap<>();
        List<GoodsSelectViewModel> result = new ArrayList<>();
        // sorted buffers all areas and emits them in itemComparator order. With no scheduler,
        // subscribe runs synchronously, so result is complete before setGoods.
        Observable.fromIterable(areas).sorted(AppUtils.itemComparator)
                .subscribe(new ProductItemConsumer(this, categories, seenCodes, items, result, info));

        adapter.setGoods(result);
        adapter.setColor(info.imageName);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_qr_code_detail_pager, container, false);
        binding = QrCodePagerBinding.bind(rootView);
        
        GoodsApplication.getInstance().component.inject(this);
        
        // presenter and the navigator subscription below share one container, so disposing it
        // disposes both.
        disposables.add(presenter);
        binding.setViewModel(presenter);
        adapter = new GoodsQuantityAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new ScrollListener(this));
        
        // Only FlagEvent values reach EventPostConsumer.
        disposables.add(presenter.navigator
                .observe(FlagEvent.class)
                .subscribe(new EventPostConsumer(this)));

        return rootView;
    }
}
