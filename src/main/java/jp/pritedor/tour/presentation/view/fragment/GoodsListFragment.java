/*
 * Shows the selected goods in a RecyclerView whose GoodsQuantityAdapter is created in
 * onCreateView. All the public methods use that adapter, so they must run after onCreateView.
 * bindData gives the items and areas to the injected StatsPresenter, has it compute totals, and
 * groups the areas into GoodsSelectViewModel rows for the adapter. showGoods sets colours and the
 * loaded flag through data-binding notifications. setLargeMargins switches the price column and
 * end margins.
 */
package jp.pritedor.tour.presentation.view.fragment;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.binding.FragmentGoodsListBinding;
import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.GoodsCategoryEntity;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail2.GoodsSelectViewModel;
import jp.pritedor.tour.presentation.detail2.StatsPresenter;
import jp.pritedor.tour.presentation.information.GoodsQuantityAdapter;

public final class GoodsListFragment extends BaseFragment {

  /**
   * A BehaviorSubject, so a new subscriber first gets the latest CountChange. It is serialized for
   * emitters on several threads.
   */
  public Subject<CountChange> countChanges = BehaviorSubject.<CountChange>create().toSerialized();
  @Inject
  StatsPresenter presenter;
  private FragmentGoodsListBinding binding;
  private GoodsQuantityAdapter adapter;

  /**
   * Copies the list to an array and scans it synchronously for a matching goodsCategoryId.
   * Objects.equals lets a null id match a null field. The first match wins, and blockingGet on the
   * empty Maybe returns null when nothing matches.
   */
  static GoodsCategoryEntity findCategory(List<GoodsCategoryEntity> list, String id) {
    return Observable.fromArray(list.
      toArray(new GoodsCategoryEntity[0])).
      filter((Predicate<GoodsCategoryEntity>) category -> Objects.equals(category.goodsCategoryId, id))
      .firstElement().blockingGet();
  }

  /**
   * Same search as findCategory, but by goodsId over QrCodeGoods. It returns the first match, or
   * null.
   */
  static QrCodeGoods findItem(List<QrCodeGoods> list, String id) {
    return Observable.fromArray(list.
      toArray(new QrCodeGoods[0])).
      filter((Predicate<QrCodeGoods>) item -> Objects.equals(item.goodsId, id))
      .firstElement().blockingGet();
  }

  /**
   * adapter.setColor needs the adapter from onCreateView, so this must not run before it.
   */
  public void showGoods(String primaryColor, String secondaryColor) {
    // each change is followed by a data-binding property notification
    presenter.secondaryColor = secondaryColor;
    presenter.notifyPropertyChanged(9);
    presenter.primaryColor = primaryColor;
    presenter.notifyPropertyChanged(29);
    presenter.notifyPropertyChanged(5);
    presenter.loaded = true;
    presenter.notifyPropertyChanged(48);
    adapter.setColor(primaryColor);
  }

  /**
   * The totals are computed before the rows are built. Areas are sorted by
   * AppUtils.itemComparator, kept only if ItemFilter accepts them, and each is passed to
   * ItemGroupingConsumer, which fills result. fromArray runs with no scheduler, so result is
   * complete by the time setGoods is called.
   */
  public void bindData(List<QrCodeGoods> items, List<GoodsCategoryEntity> categories, List<Area> areas) {
    presenter.entries = items;
    presenter.records = areas;
    presenter.computeTotal();
    presenter.computeWeightedTotal();
    HashMap pairs = new HashMap<>();
    ArrayList<GoodsSelectViewModel> result = new ArrayList<>();
    Observable.fromArray(
      areas.toArray(new Area[0])).
      sorted(AppUtils.itemComparator).
      filter(new ItemFilter(this, items)).
      subscribe(new ItemGroupingConsumer(this, categories, pairs, items, result));
    adapter.setGoods(result);
  }

  /**
   * True gives end margins of 35dp for the price and 20dp for the quantity; false gives 23dp and
   * 10dp. Both casts assume the views sit in a layout with margin params.
   */
  public void setLargeMargins(boolean largeMargins) {
    adapter.setShowPrice(largeMargins);
    ViewGroup.LayoutParams currencyParams = binding.price.getLayoutParams();
    ViewGroup.LayoutParams qtyParams = binding.qty.getLayoutParams();
    ViewGroup.MarginLayoutParams priceMargins = (ViewGroup.MarginLayoutParams) currencyParams;
    ViewGroup.MarginLayoutParams qtyMargins = (ViewGroup.MarginLayoutParams) qtyParams;

    if (largeMargins) {
      priceMargins.setMarginEnd((int) AppUtils.dpToPx(35));
      qtyMargins.setMarginEnd((int) AppUtils.dpToPx(20));
    } else {
      priceMargins.setMarginEnd((int) AppUtils.dpToPx(23));
      qtyMargins.setMarginEnd((int) AppUtils.dpToPx(10));
    }
    // Setting the params again makes the views pick up the changed margins.
    binding.price.setLayoutParams(priceMargins);
    binding.qty.setLayoutParams(qtyMargins);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_goods_list, container, false);
    binding = FragmentGoodsListBinding.bind(v);
    GoodsApplication.getInstance().component.inject(this);
    // Added to disposables so the presenter is disposed along with the fragment's other
    // subscriptions.
    disposables.add(presenter);
    binding.setPresenter(presenter);
    adapter = new GoodsQuantityAdapter();
    // Prices are shown from the start, but the margins keep the layout's values until
    // setLargeMargins is called.
    adapter.setShowPrice(true);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setLayoutManager(linearLayoutManager);
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
      }
    });
    return v;
  }

  /**
   * A goods id and its new count, for countChanges. As a non-static inner class, each CountChange
   * holds a reference to its fragment.
   */
  public final class CountChange {
    public int count;

    public String goodsId;

    public CountChange(int count, String goodsId) {
      this.count = count;
      this.goodsId = goodsId;
    }
  }
}
