/*
 * Dagger members injector that fills the presenter and action-bar view model fields of
 * GoodsSalesScheduleActivity. create wraps both providers, and each injectMembers call takes a
 * value from each provider and assigns it directly to the activity's fields, presenter first.
 */
package jp.pritedor.tour.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.GoodsSalesSchedulePresenter;

public final class GoodsSalesScheduleActivity_MembersInjector implements MembersInjector<GoodsSalesScheduleActivity> {
    private final Provider<GoodsSalesSchedulePresenter> goodsSalesSchedulePresenterProvider;
    private final Provider<ActionBarViewModel> activityViewModelProvider;

    private GoodsSalesScheduleActivity_MembersInjector(Provider<GoodsSalesSchedulePresenter> goodsSalesSchedulePresenter, Provider<ActionBarViewModel> actionBarViewModel) {
        // These asserts run only when assertions are enabled, so a null provider can otherwise
        // pass construction and fail on the first get in injectMembers.
        assert goodsSalesSchedulePresenter != null;
        this.goodsSalesSchedulePresenterProvider = goodsSalesSchedulePresenter;
        assert actionBarViewModel != null;
        this.activityViewModelProvider = actionBarViewModel;
    }

    public static MembersInjector<GoodsSalesScheduleActivity> create(Provider<GoodsSalesSchedulePresenter> goodsSalesSchedulePresenter, Provider<ActionBarViewModel> actionBarViewModel) {
        return new GoodsSalesScheduleActivity_MembersInjector(goodsSalesSchedulePresenter, actionBarViewModel);
    }

    @Override
    public final void injectMembers(GoodsSalesScheduleActivity goodsSalesScheduleActivity) {
        // A null target is rejected before either provider is queried.
        if (goodsSalesScheduleActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        goodsSalesScheduleActivity.schedulePresenter = this.goodsSalesSchedulePresenterProvider.get();
        goodsSalesScheduleActivity.activityViewModel = this.activityViewModelProvider.get();
    }
}
