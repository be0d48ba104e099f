/*
 * Shows one image scaled to the size of its ImageView. newInstance stores the path and an asset
 * flag in the arguments, and onCreate reads them and injects the view model. onCreateView waits
 * for the first layout pass so the view has a size, then either decodes an asset directly or
 * fetches a file through the view model for ImageLoadHandler. Both paths downsample with
 * calculateInSampleSize to limit memory.
 */
package jp.pritedor.tour.presentation.view.fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail2.ShareViewModel;

/**
 * 画像を表示するための Fragment.
 * アセット内の画像、または取得した画像ファイルを表示します。
 */
public final class ImageFragment extends BaseFragment {

  /**
   * Kept in a field so the listener can remove itself.
   */
  private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

  @Inject
  ShareViewModel imageRepository;

  ImageView imageView;

  private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
      int reqHeight) {
    // Takes the smaller of the two integer ratios so that neither side drops below the requested
    // size. Example: a 4000x3000 image in a 1000x500 view gives min(6, 4) = 4, and an image
    // smaller than the view gives 0, which is raised to 1.
    int inSampleSize = Math.min(options.outHeight / reqHeight, options.outWidth / reqWidth);
    if (inSampleSize <= 0) {
      inSampleSize = 1;
    }
    return inSampleSize;
  }

  static Bitmap decodeSampledBitmap(String pathName, int reqWidth, int reqHeight) {

    // First decode with inJustDecodeBounds=true to check dimensions
    final BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    // With bounds-only decoding, decodeFile fills outWidth and outHeight without allocating
    // pixels.
    BitmapFactory.decodeFile(pathName, options);

    // Calculate inSampleSize
    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

    // Decode bitmap with inSampleSize set
    options.inJustDecodeBounds = false;
    return BitmapFactory.decodeFile(pathName, options);
  }

  private String imageUrl;
  private boolean fromAsset;

  public static ImageFragment newInstance(String url, boolean fromAsset) {
    final ImageFragment fragment = new ImageFragment();
    final Bundle args = new Bundle();
    // These argument keys must match the ones read in onCreate.
    args.putString("image_url_param", url);
    args.putBoolean("from_asset_param", fromAsset);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, imageUrl stays null and fromAsset stays false.
    if (getArguments() != null) {
      imageUrl = getArguments().getString("image_url_param");
      fromAsset = getArguments().getBoolean("from_asset_param");
    }
    GoodsApplication.getInstance().component.inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    final View view = inflater.inflate(R.layout.fragment_manual, container, false);
    imageView = (ImageView) view.findViewById(R.id.image);

    // Runs after layout, when getWidth and getHeight return the laid-out size rather than zero.
    layoutListener = () -> {
      InputStream input = null;
      if (fromAsset) {
        try {
          input = getActivity().getAssets().open(imageUrl);

          int reqWidth = imageView.getWidth();
          int reqHeight = imageView.getHeight();

          final BitmapFactory.Options options = new BitmapFactory.Options();
          options.inJustDecodeBounds = true;
          BitmapFactory.decodeStream(input, null, options);
          // Rewinds the asset stream so the full decode reads again from the first byte.
          input.reset();

          // Calculate inSampleSize
          options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

          options.inJustDecodeBounds = false;
          Bitmap scaledBitmap = BitmapFactory.decodeStream(input, null, options);
          imageView.setImageBitmap(scaledBitmap);
        } catch (Exception ignored) {

        } finally {
          // Runs whether decoding succeeded or failed; exceptions in the try are swallowed and
          // leave the view empty.
          if (input != null) {
            try {
              input.close();
            } catch (IOException e) {
            }
          }
        }
      } else {
        // The fetch runs on io and delivers on the main thread, where ImageLoadHandler sets the
        // bitmap; the subscription ends with the fragment.
        disposables.add(
            imageRepository.repository.fetchResourceByKey(imageUrl, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageLoadHandler(this)));
      }
      // Global layout fires on every later layout as well, so removing the listener after its
      // first call makes the load happen once.
      imageView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    };
    imageView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

    return view;
  }

  @Override
  public void onDestroy() {
    // Clears the bitmap reference and drops the view before the base class disposes its
    // subscriptions.
    imageView.setImageDrawable(null);
    imageView = null;
    super.onDestroy();
  }

}
