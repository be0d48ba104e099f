/*
 * Final step of ItemDetailViewModel.loadDetail. On a Success status it decodes the downloaded file
 * into the view model's image, reports the change and completes the caller's Single with Success.
 */
package jp.pritedor.tour.presentation.detail2;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import android.graphics.BitmapFactory;

import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.domain.model.ImageResponse;

final class ImageLoadObserver implements Consumer {
  private final ItemDetailViewModel viewModel;
  private final SingleEmitter observer;

  ImageLoadObserver(ItemDetailViewModel viewModel, SingleEmitter observer) {
    this.viewModel = viewModel;
    this.observer = observer;
  }

  @Override
  public void accept(Object value) {
    ImageResponse imageResponse = (ImageResponse) value;
    if (imageResponse.status == Definitions.ResultCode.Success) {
      viewModel.image = BitmapFactory.decodeFile(imageResponse.filePath);
      viewModel.notifyPropertyChanged(18);
      observer.onSuccess(Definitions.ResultCode.Success);
    } else {
      // Any other status completes it with NetworkError rather than an error signal, and the image
      // is left unchanged.
      observer.onSuccess(Definitions.ResultCode.NetworkError);
    }
  }
}
