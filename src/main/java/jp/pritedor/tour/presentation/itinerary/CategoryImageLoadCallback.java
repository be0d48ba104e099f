package jp.pritedor.tour.presentation.itinerary;

import android.graphics.BitmapFactory;

import jp.pritedor.tour.domain.model.ImageResponse;

public final class CategoryImageLoadCallback
    implements a.a.d.f {
  private final CategoryCardModel model;

  public CategoryImageLoadCallback(CategoryCardModel categoryCardModel) {
    this.model = categoryCardModel;
  }

  @Override
  public void a(Object object) {
    CategoryCardModel categoryCardModel = this.model;
    // decodeFile yields null when the file cannot be decoded, so bitmap may become null. a_(69)
    // runs regardless.
    categoryCardModel.bitmap = BitmapFactory.decodeFile(((ImageResponse) object).filePath);
    categoryCardModel.a_(69);
  }
}
