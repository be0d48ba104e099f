package jp.pritedor.tour.presentation.itinerary;

import io.reactivex.functions.Consumer;
import android.graphics.BitmapFactory;

import jp.pritedor.tour.domain.model.ImageResponse;

public final class GoodsImageLoadCallback
    implements Consumer {
  private final GoodsCardModel model;

  public GoodsImageLoadCallback(GoodsCardModel goodsCardModel) {
    this.model = goodsCardModel;
  }

  @Override
  public void accept(Object object) {
    // decodeFile returns null for a missing or undecodable file, so bitmap can become null.
    // notifyPropertyChanged(69) runs either way.
    model.bitmap = BitmapFactory.decodeFile(((ImageResponse) object).filePath);
    model.notifyPropertyChanged(69);
  }
}
