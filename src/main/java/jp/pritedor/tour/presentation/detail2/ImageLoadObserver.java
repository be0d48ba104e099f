package jp.pritedor.tour.presentation.detail2;

import a.a.d.f;

import android.graphics.BitmapFactory;

import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.domain.model.ImageResponse;

/**
 * Finishes loadDetail. The observer gets Success only after the bitmap is stored and notified, and
 * NetworkError for any other result code.
 */
final class ImageLoadObserver implements f {
  private final ItemDetailViewModel viewModel;
  private final a.a.i observer;

  ImageLoadObserver(ItemDetailViewModel viewModel, a.a.i observer) {
    this.viewModel = viewModel;
    this.observer = observer;
  }

  @Override
  public void a(Object value) {
    ItemDetailViewModel viewModel = this.viewModel;
    a.a.i observer = this.observer;
    ImageResponse imageResponse = (ImageResponse) value;
    if (imageResponse.status == Definitions.ResultCode.Success) {
      viewModel.image = BitmapFactory.decodeFile(imageResponse.filePath);
      viewModel.notifyPropertyChanged(18);
      observer.a(Definitions.ResultCode.Success);
    } else {
      observer.a(Definitions.ResultCode.NetworkError);
    }
  }
}
