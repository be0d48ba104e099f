/*
 * Holds bound statistics for a goods list: entries carry counts and records carry prices.
 * computeTotal sums the counts; computeWeightedTotal sums price times count through
 * WeightedTotalConsumer. Each method then notifies the binding of the field it changed. entries,
 * and for the weighted sum also records, must be set before either call.
 */
package jp.pritedor.tour.presentation.detail2;

import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.presentation.base.BasePresenter;

public class StatsPresenter extends BasePresenter {

  public boolean loaded = false;

  public int total = 0;

  public int weightedTotal = 0;

  public String primaryColor = "#000000";

  public String secondaryColor = "#000000";

  public List<QrCodeGoods> entries;

  public List<Area> records;

  @Inject
  public StatsPresenter() {
  }

  public final void computeTotal() {
    // The one-element array lets the lambda add to a value the method reads afterwards. fromArray
    // with no scheduler emits synchronously, so the sum is complete when it is assigned. Example:
    // counts 2 and 3 give 5.
    final int[] total = { 0 };
    Observable.fromArray(this.entries.toArray(new QrCodeGoods[0]))
        .subscribe(item -> { total[0] += item.count; });
    this.total = total[0];
    this.notifyPropertyChanged(82);
  }

  public final void computeWeightedTotal() {
    final int[] total = { 0 };
    Observable.fromArray(this.entries.toArray(new QrCodeGoods[0]))
        .subscribe(new WeightedTotalConsumer(this, total));
    this.weightedTotal = total[0];
    this.notifyPropertyChanged(81);
  }

  static boolean matchesCode(String code, Area area) throws Exception {
    // Objects.equals also treats two null ids as a match.
    return Objects.equals(area.goodsId, code);
  }

}
