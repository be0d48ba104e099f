package jp.pritedor.tour.presentation.itinerary;

import android.graphics.BitmapFactory;

import jp.pritedor.tour.domain.model.ImageResponse;

public final class GoodsImageLoadCallback
    implements a.a.d.f {
  private final GoodsCardModel model;

  public GoodsImageLoadCallback(GoodsCardModel goodsCardModel) {
    this.model = goodsCardModel;
  }

  @Override
  public void a(Object object) {
    GoodsCardModel goodsCardModel = this.model;
    // decodeFile returns null for a missing or undecodable file, so bitmap can become null. a_(69)
    // runs either way.
    goodsCardModel.bitmap = BitmapFactory.decodeFile(((ImageResponse) object).filePath);
    goodsCardModel.a_(69);
  }
}
