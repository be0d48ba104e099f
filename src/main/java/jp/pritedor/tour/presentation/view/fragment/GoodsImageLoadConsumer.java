/*
 * Consumer that turns a downloaded image file into a bitmap sized for GoodsImageFragment's image
 * view and shows it. The file is read twice, once for its bounds and once to decode the pixels. If
 * the fragment asks for it, a zoom animation plays on the view as the bitmap is set.
 */
package jp.pritedor.tour.presentation.view.fragment;

import io.reactivex.functions.Consumer;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import jp.pritedor.tour.domain.model.ImageResponse;
import jp.pritedor.tour.news.R;

/**
 * Decodes the downloaded file scaled down to the image view's current size, optionally plays the
 * zoom animation, then shows the bitmap.
 */
final class GoodsImageLoadConsumer implements Consumer {
  private final GoodsImageFragment fragment;

  GoodsImageLoadConsumer(GoodsImageFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void accept(Object value) {
    // The cast assumes the stream emits ImageResponse; any other type throws ClassCastException.
    ImageResponse response = (ImageResponse) value;

    String path = response.filePath;
    // These are the laid-out sizes; before layout both are 0, which drives the sample size very
    // high.
    int reqWidth = fragment.imageView.getWidth();
    int reqHeight = fragment.imageView.getHeight();
    Bitmap bmp;
    final BitmapFactory.Options options = new BitmapFactory.Options();
    // first pass only reads the image bounds
    options.inJustDecodeBounds = true;
    // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills the outWidth and
    // outHeight fields of options.
    BitmapFactory.decodeFile(path, options);
    // Bounds from the first pass feed the power-of-two sample size, and the second pass decodes
    // the actual pixels.
    options.inSampleSize = GoodsImageFragment.calculateInSampleSize(options, reqWidth, reqHeight);
    options.inJustDecodeBounds = false;
    // If the file cannot be decoded, bmp is null and setImageBitmap below shows no image.
    bmp = BitmapFactory.decodeFile(path, options);
    // accept touches imageView, so it has to be delivered on the main thread, and both file
    // decodes therefore run there too.
    if (fragment.animateOnLoad) {
      Animation zoom = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.goods_image_zoom);
      fragment.imageView.startAnimation(zoom);
    }
    fragment.imageView.setImageBitmap(bmp);
  }
}
