/*
 * For one QrCodeGoods, adds price times count to a shared total, taking the price from the first
 * record whose goodsId equals the entry's goodsId.
 */
package jp.pritedor.tour.presentation.detail2;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.QrCodeGoods;

final class WeightedTotalConsumer implements Consumer {

  private final StatsPresenter presenter;
  private final int[] totals;

  WeightedTotalConsumer(StatsPresenter presenter, int[] totals) {
    this.presenter = presenter;
    this.totals = totals;
  }

  @Override
  public void accept(Object it) {
    QrCodeGoods item = (QrCodeGoods) it;
    String code = item.goodsId;
    Area area =
        Observable.fromArray(presenter.records.toArray(new Area[0]))
            .filter((Predicate<Area>) candidate -> StatsPresenter.matchesCode(code, candidate)).firstElement().blockingGet();
    if (area != null) {
      totals[0] = totals[0] + area.price * item.count;
    }
  }
}
