package jp.pritedor.tour.presentation.detail2;

import java.util.Objects;

import jp.pritedor.tour.data.dao.QrCodeGoods;

/**
 * Matches a QrCodeGoods whose goodsId equals the given code. Objects.equals also counts two null
 * ids as a match.
 */
public final class VariantMatcher implements a.a.d.i {
  private final String variantCode;

  public VariantMatcher(String variantCode) {
    this.variantCode = variantCode;
  }

  @Override
  public final boolean b(Object value) {
    String variantCode = this.variantCode;
    return Objects.equals(((QrCodeGoods) value).goodsId, variantCode);
  }
}
