package jp.pritedor.tour.presentation.itinerary;

import io.reactivex.functions.Consumer;
import android.graphics.BitmapFactory;

import jp.pritedor.tour.domain.model.ImageResponse;

public final class CategoryImageLoadCallback
    implements Consumer {
  private final CategoryCardModel model;

  public CategoryImageLoadCallback(CategoryCardModel categoryCardModel) {
    this.model = categoryCardModel;
  }

  @Override
  public void accept(Object object) {
    // decodeFile yields null when the file cannot be decoded, so bitmap may become null.
    // notifyPropertyChanged(69) runs regardless.
    model.bitmap = BitmapFactory.decodeFile(((ImageResponse) object).filePath);
    model.notifyPropertyChanged(69);
  }
}
