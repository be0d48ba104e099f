/*
 * Builds an ImageView sized by its arguments and loads its bitmap from the repository. newInstance
 * stores the file name, the zoom flag and the ItemType in the argument Bundle. onCreate reads them
 * back and injects the HelpPresenter, whose repository onCreateView uses. onCreateView picks the
 * width, height and margins, applies them to the view's layout params, then loads the image off
 * the main thread. onDestroy releases the drawable.
 */
package jp.pritedor.tour.presentation.view.fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.definition.Definitions.ItemType;
import jp.pritedor.tour.definition.Definitions.ImageType;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail2.HelpPresenter;

/**
 * Shows one goods image by file name, sized according to zoomable and ItemType. The bitmap
 * arrives later through GoodsImageLoadConsumer.
 */
public final class GoodsImageFragment extends BaseFragment {

  private String fileName;
  private boolean zoomable;
  private ItemType imageType;
  ImageView imageView;
  public boolean animateOnLoad;
  @Inject
  HelpPresenter presenter;

  /**
   * Returns a power-of-two decode factor that doubles while both halved dimensions, divided by the
   * factor, stay above the request. For a 2000x1500 image and a 500x500 request, the halves are
   * 1000 and 750. At factor 1 both exceed 500, so it becomes 2. Then 1000/2 = 500 is not above
   * 500, so 2 is returned. If the image is within the request in both dimensions, the result is 1.
   */
  static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
    final int height = options.outHeight;
    final int width = options.outWidth;

    int inSampleSize = 1;

    if (height > reqHeight || width > reqWidth) {

      final int halfHeight = height / 2;
      final int halfWidth = width / 2;

      while ((halfHeight / inSampleSize) > reqHeight
        && (halfWidth / inSampleSize) > reqWidth) {
        inSampleSize *= 2;
      }
    }

    return inSampleSize;
  }

  /**
   * These keys must match the ones read in onCreate.
   */
  public static GoodsImageFragment newInstance(String name, boolean isZoomable, ItemType type) {
    GoodsImageFragment fragment = new GoodsImageFragment();
    Bundle args = new Bundle();
    args.putString("image_file_name", name);
    args.putBoolean("is_zoomable_param", isZoomable);
    args.putSerializable("image_type_param", type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      fileName = getArguments().getString("image_file_name");
      zoomable = getArguments().getBoolean("is_zoomable_param", false);
      // If the arguments were never set, imageType stays null and the sizing falls to the last
      // else branch.
      imageType = (ItemType) getArguments().getSerializable("image_type_param");
    }

    // The presenter is injected here, in onCreate, because onCreateView needs it for the
    // repository load.
    GoodsApplication.getInstance().component.inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_goods_image, container, false);
    imageView = (ImageView) v.findViewById(R.id.image);

    // The margins stay zero except for Category images.
    int height = 0;
    int width = 0;
    int marginStart = 0;
    int marginEnd = 0;


    // Zoomable images span the width and take their height from the content. Otherwise fixed sizes
    // come from dimension resources chosen by ItemType.
    if (zoomable) {
      width = FrameLayout.LayoutParams.MATCH_PARENT;
      height = FrameLayout.LayoutParams.WRAP_CONTENT;
    } else {
      if (imageType == ItemType.Category) {
        height = GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.goods_category_image_height);
        width = FrameLayout.LayoutParams.MATCH_PARENT;
        // Start and end both use the left-margin dimension, so the image is inset equally on both
        // sides.
        marginStart = GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.goods_category_image_left_margin);
        marginEnd = GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.goods_category_image_left_margin);

      } else if (imageType == ItemType.CategoryGoods) {
        width = GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.goods_image_size);
        height = GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.goods_image_size);
      } else {
        width = GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.non_category_goods_image_width);
        height = GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.non_category_goods_image_height);
      }
    }
    // The cast throws if the layout gives the ImageView params that are not MarginLayoutParams.
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();

    // With no params on the view, the computed sizes are discarded and the layout's own sizes
    // apply.
    if (params != null) {
      params.height = height;
      params.width = width;
      params.setMarginStart(marginStart);
      params.setMarginEnd(marginEnd);
    }
    // The subscription is held in disposables so it ends with the fragment. Results go to
    // GoodsImageLoadConsumer, which reads imageView's size.
    disposables.add(presenter.repository.loadResource(ImageType.GOODS, fileName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GoodsImageLoadConsumer(this)));
    return v;
  }

  @Override
  public void onDestroy() {
    // The drawable is cleared before the field is nulled. After this, GoodsImageLoadConsumer sees
    // a null imageView.
    imageView.setImageDrawable(null);
    imageView = null;
    super.onDestroy();
  }
}
