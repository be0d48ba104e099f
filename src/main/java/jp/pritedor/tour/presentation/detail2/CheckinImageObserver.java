/*
 * Consumer for a check-in ticket image load. On a Success status it decodes the file into a
 * bitmap, hands it to CheckinViewModel and records which image name is now shown.
 */
package jp.pritedor.tour.presentation.detail2;

import io.reactivex.functions.Consumer;

import android.graphics.BitmapFactory;

import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.domain.model.ImageResponse;

final class CheckinImageObserver implements Consumer {
  private final CheckinViewModel viewModel;
  private final String imageName;

  CheckinImageObserver(CheckinViewModel viewModel, String imageName) {
    this.viewModel = viewModel;
    this.imageName = imageName;
  }

  @Override
  public void accept(Object value) {
    ImageResponse response = (ImageResponse) value;
    if (response.status == Definitions.ResultCode.Success) {
      viewModel.setImage(BitmapFactory.decodeFile(response.filePath));
      // Recorded only on success, so a failed load keeps the old name and the next loadCheckin
      // call requests the image again.
      viewModel.loadedImageName = imageName;
    }
  }
}
