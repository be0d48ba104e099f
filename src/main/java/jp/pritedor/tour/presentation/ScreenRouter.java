/*
 * Maps each screen's presenter or view-model class to the activity class that shows it, using a
 * lookup table filled once when the class is loaded. Callers ask with a presenter class and get
 * back an activity class to start, and any class without an entry falls back to TopActivity, so
 * the result is never null.
 */
package jp.pritedor.tour.presentation;

import android.support.v7.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import jp.pritedor.tour.presentation.base.BasePresenter;
import jp.pritedor.tour.presentation.detail.DetailViewModel;
import jp.pritedor.tour.presentation.detail.SimpleViewModel;
import jp.pritedor.tour.presentation.detail.CheckoutViewModel;
import jp.pritedor.tour.presentation.detail.WalkthroughViewModel;
import jp.pritedor.tour.presentation.detail.SearchViewModel;
import jp.pritedor.tour.presentation.detail.GoodsSalesSchedulePresenter;
import jp.pritedor.tour.presentation.detail.InfoScreen;
import jp.pritedor.tour.presentation.detail.HowToPresenter;
import jp.pritedor.tour.presentation.detail.PrivacyPolicyScreen;
import jp.pritedor.tour.presentation.detail.QRCodeDetailScreen;
import jp.pritedor.tour.presentation.detail2.StatsPresenter;
import jp.pritedor.tour.presentation.view.activity.FaqActivity;
import jp.pritedor.tour.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.presentation.view.activity.GoodsSalesScheduleActivity;
import jp.pritedor.tour.presentation.view.activity.HowToActivity;
import jp.pritedor.tour.presentation.view.activity.InformationActivity;
import jp.pritedor.tour.presentation.view.activity.PrivacyPolicyActivity;
import jp.pritedor.tour.presentation.view.activity.QRCodeDetailActivity;
import jp.pritedor.tour.presentation.view.activity.ReadARActivity;
import jp.pritedor.tour.presentation.view.activity.TermOfServiceActivity;
import jp.pritedor.tour.presentation.view.activity.TopActivity;
import jp.pritedor.tour.presentation.view.activity.WalkthroughActivity;

public final class ScreenRouter {
    /**
     * Keyed by the exact presenter class. Entries are only written in the static block below, so
     * lookups see a fixed table after class loading.
     */
    private static Map<Class<? extends BasePresenter>, Class<? extends AppCompatActivity>> screenActivities = new HashMap<>();

    static {
        // CheckoutViewModel is registered to TopActivity, which is also the fallback activity in
        // activityFor.
        screenActivities.put(CheckoutViewModel.class, TopActivity.class);
        screenActivities.put(GoodsSalesSchedulePresenter.class, GoodsSalesScheduleActivity.class);
        screenActivities.put(HowToPresenter.class, HowToActivity.class);
        screenActivities.put(SearchViewModel.class, FaqActivity.class);
        screenActivities.put(QRCodeDetailScreen.class, QRCodeDetailActivity.class);
        screenActivities.put(SimpleViewModel.class, TermOfServiceActivity.class);
        screenActivities.put(InfoScreen.class, InformationActivity.class);
        screenActivities.put(PrivacyPolicyScreen.class, PrivacyPolicyActivity.class);
        screenActivities.put(WalkthroughViewModel.class, WalkthroughActivity.class);

        // Several pairings are not one-to-one by name, for example StatsPresenter leads to
        // GoodsListActivity and DetailViewModel to ReadARActivity.
        screenActivities.put(StatsPresenter.class, GoodsListActivity.class); 
        screenActivities.put(DetailViewModel.class, ReadARActivity.class);
    }

    /**
     * Looks the class up by exact key, so a subclass of a registered presenter does not inherit
     * its entry. For example, SearchViewModel.class gives FaqActivity, while an unregistered class
     * or null finds no entry and gives TopActivity.
     */
    public static Class<? extends AppCompatActivity> activityFor(Class<? extends BasePresenter> presenterClass) {
        Class<? extends AppCompatActivity> activityClass = screenActivities.get(presenterClass);
        if (activityClass == null)
            activityClass = TopActivity.class;
        return activityClass;
    }
}
