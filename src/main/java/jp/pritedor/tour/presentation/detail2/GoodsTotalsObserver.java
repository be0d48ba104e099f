/*
 * Per-item step of GoodsListViewModel.computeTotals. It adds one QR-code item's count, and that
 * count times its area's price, into the caller's one-element accumulators.
 */
package jp.pritedor.tour.presentation.detail2;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.QrCodeGoods;

final class GoodsTotalsObserver implements Consumer {
  private final GoodsListViewModel viewModel;
  private final int[] weightedSum;
  private final int[] totalSum;

  GoodsTotalsObserver(GoodsListViewModel viewModel, int[] weightedSum, int[] totalSum) {
    this.viewModel = viewModel;
    this.weightedSum = weightedSum;
    this.totalSum = totalSum;
  }

  @Override
  public void accept(Object value) {
    QrCodeGoods qrCode = (QrCodeGoods) value;
    // Takes the first area with the same goodsId; blockingFirst without a default throws when none
    // matches, so every item needs a matching area.
    Area area = (Area) Observable.fromArray(viewModel.areas.toArray(new Area[0])).filter(new AreaMatcher(qrCode)).blockingFirst();
    weightedSum[0] += area.price * qrCode.count;
    totalSum[0] += qrCode.count;
  }
}
