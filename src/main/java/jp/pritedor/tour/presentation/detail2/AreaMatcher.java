/*
 * Predicate that accepts an Area whose goodsId equals the goodsId of the QR-code goods given at
 * construction; GoodsTotalsObserver uses it to find each item's area.
 */
package jp.pritedor.tour.presentation.detail2;

import io.reactivex.functions.Predicate;
import java.util.Objects;

import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.QrCodeGoods;

final class AreaMatcher implements Predicate {
  private final QrCodeGoods qrCode;

  AreaMatcher(QrCodeGoods qrCode) {
    this.qrCode = qrCode;
  }

  @Override
  public final boolean test(Object value) {
    return Objects.equals(((Area) value).goodsId, qrCode.goodsId);
  }
}
