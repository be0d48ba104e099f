/*
 * Predicate that accepts a QrCodeGoods whose goodsId equals the given code, using Objects.equals
 * so that two nulls also match.
 */
package jp.pritedor.tour.presentation.detail2;

import io.reactivex.functions.Predicate;
import java.util.Objects;

import jp.pritedor.tour.data.dao.QrCodeGoods;

public final class VariantMatcher implements Predicate<QrCodeGoods> {
  private final String variantCode;

  public VariantMatcher(String variantCode) {
    this.variantCode = variantCode;
  }

  @Override
  public final boolean test(QrCodeGoods value) {
    return Objects.equals(value.goodsId, variantCode);
  }
}
