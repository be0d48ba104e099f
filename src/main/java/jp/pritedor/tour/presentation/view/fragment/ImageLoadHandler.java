/*
 * Decodes the fetched file at resource.filePath to the current ImageView size and shows it;
 * ImageFragment delivers it on the main thread.
 */
package jp.pritedor.tour.presentation.view.fragment;

import io.reactivex.functions.Consumer;

import android.graphics.Bitmap;

import jp.pritedor.tour.domain.model.ImageResponse;

final class ImageLoadHandler implements Consumer {

  private final ImageFragment fragment;

  ImageLoadHandler(ImageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Object it) {
    ImageResponse resource = (ImageResponse) it;
    try {
      Bitmap scaledBitmap = ImageFragment
          .decodeSampledBitmap(resource.filePath, fragment.imageView.getWidth(),
              fragment.imageView.getHeight());
      fragment.imageView.setImageBitmap(scaledBitmap);
    } catch (OutOfMemoryError exception) {
      // On OutOfMemoryError it requests a garbage collection and retries the same decode once; a
      // second OutOfMemoryError propagates out of accept.
      System.gc();
      Bitmap scaledBitmap = ImageFragment
          .decodeSampledBitmap(resource.filePath, fragment.imageView.getWidth(),
              fragment.imageView.getHeight());
      fragment.imageView.setImageBitmap(scaledBitmap);
    }
  }
}
