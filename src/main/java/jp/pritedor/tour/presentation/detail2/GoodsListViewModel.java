/*
 * Bindable state for a goods list with purchase counts. computeTotals sums the chosen quantities
 * and their price-weighted total, looking up each item's price in areas through
 * GoodsTotalsObserver.
 */
package jp.pritedor.tour.presentation.detail2;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.presentation.base.BasePresenter;

public final class GoodsListViewModel extends BasePresenter {
  public boolean loaded = false;
  public boolean showPrice;
  public AppInformationRecord record;
  public List<QrCodeGoods> qrCodes;
  public List<Area> areas;
  public String primaryColor = "#000000";
  public String secondaryColor = "#000000";
  public int weightedTotal = 0, total = 0;

  @Inject
  public GoodsListViewModel() {
  }

  public final void computeTotals() {
    int[] weightedSum = new int[]{0};
    int[] totalSum = new int[]{0};
    // fromArray with no scheduler runs synchronously, so the one-element arrays are filled before
    // being read below. Example: counts 2 at price 500 and 1 at price 300 give weightedTotal 1300
    // and total 3.
    Observable.fromArray(qrCodes.toArray(new QrCodeGoods[0])).subscribe(new GoodsTotalsObserver(this, weightedSum, totalSum));
    weightedTotal = weightedSum[0];
    total = totalSum[0];
    notifyPropertyChanged(80);
    notifyPropertyChanged(81);
  }
}
