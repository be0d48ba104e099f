/*
 * Shows a full-screen, untitled dialog with a transparent background that pages through
 * ImageItems. The list comes in the argument Bundle written by newInstance and feeds a
 * FragmentItemPagerAdapter built on the child fragment manager. Tapping the animated view
 * dismisses the dialog through ImageDialogDismissListener. isShown tracks the span from show to
 * onDestroy.
 */
package jp.pritedor.tour.presentation.view.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

import jp.pritedor.tour.binding.FragmentGoodsImageDialogBinding;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.itinerary.ImageItem;
import jp.pritedor.tour.presentation.information.FragmentItemPagerAdapter;

public final class ImageDialogFragment extends DialogFragment {

  private FragmentGoodsImageDialogBinding binding;

  /**
   * Set in show and cleared in onDestroy. Nothing else changes it.
   */
  public boolean isShown = false;

  public static ImageDialogFragment newInstance(ArrayList<ImageItem> items) {
    ImageDialogFragment f = new ImageDialogFragment();
    Bundle args = new Bundle();
    args.putSerializable("url_params", items);
    f.setArguments(args);
    return f;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Sets the width to the screen width. onStart later sets the window layout to MATCH_PARENT in
    // both directions.
    WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
    params.width = getResources().getDisplayMetrics().widthPixels;
    getDialog().getWindow().setAttributes(params);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog d = new Dialog(getActivity());
    // The no-title feature has to be requested before the dialog gets its content.
    d.requestWindowFeature(Window.FEATURE_NO_TITLE);
    d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    return d;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_goods_image_dialog, container, false);

    // Expects the list stored by newInstance under the same key.
    ArrayList<ImageItem> items = (ArrayList<ImageItem>) getArguments().getSerializable("url_params");

    // Tabs are linked only when there is more than one image to page through.
    if (items.size() > 1) {
      binding.tabs.setupWithViewPager(binding.viewPager);
    }

    Animation cat = AnimationUtils.loadAnimation(getContext(), R.anim.goods_image_cats);
    binding.rainbow.startAnimation(cat);

    binding.viewPager.setAdapter(new FragmentItemPagerAdapter(getChildFragmentManager(), items));
    binding.rainbow.setOnClickListener(new ImageDialogDismissListener(this));
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    isShown = false;
    // Detaches the pager's adapter when the dialog is destroyed.
    binding.viewPager.setAdapter(null);
  }

  @Override
  public void onStart() {
    super.onStart();
    getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    super.show(manager, tag);
    isShown = true;
  }
}
