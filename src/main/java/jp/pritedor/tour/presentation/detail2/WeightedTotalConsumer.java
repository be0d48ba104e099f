package jp.pritedor.tour.presentation.detail2;

import a.a.d.f;
import a.a.d.i;
import a.a.d_2;

import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.QrCodeGoods;

/**
 * Adds one entry's price times count to totals[0]; records are scanned once per entry.
 */
final class WeightedTotalConsumer implements f {

  private final StatsPresenter presenter;
  private final int[] totals;

  WeightedTotalConsumer(StatsPresenter presenter, int[] totals) {
    this.presenter = presenter;
    this.totals = totals;
  }

  @Override
  public void a(Object it) {
    Object present = this.presenter;
    int[] total = this.totals;
    QrCodeGoods item = (QrCodeGoods) it;
    String code = item.goodsId;
    Area item2 =
        d_2.a(((StatsPresenter) present).records.toArray(new Area[0]))
            .a((i<Area>) candidate -> StatsPresenter.matchesCode(code, candidate)).b();
    // An entry whose goodsId matches no record adds nothing.
    if (item2 != null) {
      // int arithmetic, so a product or sum past Integer.MAX_VALUE wraps around.
      total[0] = total[0] + item2.price * item.count;
    }
  }
}
