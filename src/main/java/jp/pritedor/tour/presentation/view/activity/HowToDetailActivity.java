/*
 * Shows a tabbed pager of pages built from a title, a list of URLs and a fromAsset flag.
 * createIntent packs the three values as extras; onCreate reads them from the launch intent on a
 * first start, or from the saved state after recreation. onSaveInstanceState copies the intent
 * extras into that state under the same keys, so both paths read identical values. The title goes
 * to the action-bar model, and button events go to HowToDetailBackHandler.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import java.util.ArrayList;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.binding.HowToDetailBinding;
import jp.pritedor.tour.event.ButtonEvent;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.information.StringPagerAdapter;
import jp.pritedor.tour.presentation.detail.ActionBarViewModel;

public class HowToDetailActivity extends BaseActivity {
    /**
     * These keys are shared by createIntent, onCreate and onSaveInstanceState; renaming one in
     * only one place breaks the round trip.
     */
    private static final String ARG_TITLE = "title_param";
    private static final String ARG_URLS = "urls_param";
    private static final String ARG_ASSET = "from_asset_param";

    @Inject
    ActionBarViewModel activityViewModel;

    private HowToDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_manual_detail);

        GoodsApplication.getInstance().component.inject(this);
        // The tabs follow the pager, so they pick up the adapter that is set further down.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        //引数取得
        String title = null;
        // Starts empty so that a launch whose intent has no extras still hands the adapter a
        // non-null list.
        ArrayList<String> urls = new ArrayList<>();
        boolean fromAsset = false;

        // A null savedInstanceState means a fresh launch, so the values come from the intent;
        // otherwise they come from the restored state.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                title = extras.getString(ARG_TITLE);
                urls = extras.getStringArrayList(ARG_URLS);
                fromAsset = extras.getBoolean(ARG_ASSET);
            }
        } else {
            title = savedInstanceState.getString(ARG_TITLE);
            urls = savedInstanceState.getStringArrayList(ARG_URLS);
            fromAsset = savedInstanceState.getBoolean(ARG_ASSET);
        }
        // The pager adapter is built from whichever source was read above; fromAsset is false when
        // no extras were found.
        binding.viewPager.setAdapter(new StringPagerAdapter(getSupportFragmentManager(), urls, fromAsset));

        binding.setModel(activityViewModel);
        activityViewModel.setLoading(true);
        activityViewModel.setTitle(title);

        disposables.add(activityViewModel.navigator
                .observe(ButtonEvent.class)
                .subscribe(new HowToDetailBackHandler(this)));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the keys that onCreate reads back after recreation.
        Bundle extras = getIntent().getExtras();
        // The whole extras bundle is copied, so any other extra on the intent is saved as well.
        if (extras != null) outState.putAll(extras);
    }

    @Override
    protected final void onCheckOut() {
        super.onCheckOut();

        // Brings back TopActivity with NEW_TASK and CLEAR_TOP and no animation, passing
        // check_out_key as true.
        Intent intent = new Intent(this, TopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("check_out_key", true);
        startActivity(intent);
    }

    /**
     * Intent生成
     */
    public static Intent createIntent(Context context, String title, ArrayList<String> urls, boolean fromAsset) {
        // The three extras written here are the ones onCreate reads back on a fresh launch.
        Intent intent = new Intent(context, HowToDetailActivity.class);
        intent.putExtra(ARG_TITLE, title);
        intent.putStringArrayListExtra(ARG_URLS, urls);
        intent.putExtra(ARG_ASSET, fromAsset);
        return intent;
    }
}
