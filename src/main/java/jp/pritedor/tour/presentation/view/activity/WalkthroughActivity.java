/*
 * Shows the walkthrough pages in a ViewPager linked to a tab indicator. onCreate injects the view
 * model, loads the page data on an IO thread through WalkthroughLoader and delivers it on the main
 * thread to WalkthroughListObserver. The close button has its own listener. goToNextPage ends in
 * openActivity after the last page, which opens TopActivity and finishes the walkthrough.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.databinding.DataBindingUtil;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.binding.ActivityWalkthroughBinding;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.information.ItemPagerAdapter;
import jp.pritedor.tour.presentation.detail.WalkthroughLoader;
import jp.pritedor.tour.presentation.detail.WalkthroughViewModel;

/**
 * ウォークスルーのアクティビティ。
 */
public class WalkthroughActivity extends BaseActivity {
    @Inject WalkthroughViewModel onboardingViewModel;
    ActivityWalkthroughBinding binding;
    ItemPagerAdapter pagerAdapter;
    /**
     * Number of walkthrough pages. goToNextPage and WalkthroughPageListener both treat pageCount -
     * 1 as the last position.
     */
    int pageCount;

    /**
     * Finishes the walkthrough after opening another screen, so Back does not return to it.
     */
    @Override protected final void openActivity(Class<? extends AppCompatActivity> activityClass) {
        super.openActivity(activityClass);
        finish();
    }

    // 次のページに進みます
    final void goToNextPage() {
        // With pageCount 3, pages 0 and 1 advance by one and page 2 opens TopActivity.
        int current = binding.viewPager.getCurrentItem();
        if (current < pageCount - 1) binding.viewPager.setCurrentItem(current + 1);
        else openActivity(TopActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_walkthrough);
        // 依存を注入
        GoodsApplication.getInstance().component.inject(this);

        /* ViewModelを設定 */

        // ViewModelの設定
        disposables.add(onboardingViewModel);
        binding.setViewModel(onboardingViewModel);

        // ページング
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        /* イベント処理を登録 */

        // データを読み込み
        disposables.add(Single.create(new WalkthroughLoader(onboardingViewModel)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new WalkthroughListObserver(this)));
        // ボタンイベントを登録
        binding.closeButton.setOnClickListener(new WalkthroughCloseClickListener(this));
    }
}
