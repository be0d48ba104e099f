/*
 * Dagger members injector that fills two fields of GoodsListActivity from providers. create builds
 * it once with both providers, and each injectMembers call then takes a value from each provider
 * and writes it directly into the activity's fields.
 */
package jp.pritedor.tour.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.ProfileViewModel;

public final class GoodsListActivity_MembersInjector implements MembersInjector<GoodsListActivity> {
    private final Provider<ProfileViewModel> goodsViewModelProvider;
    private final Provider<ActionBarViewModel> activityPresenterProvider;

    private GoodsListActivity_MembersInjector(Provider<ProfileViewModel> profileViewModel, Provider<ActionBarViewModel> actionBarViewModel) {
        // Asserts run only when assertions are enabled, so a null provider may otherwise surface
        // later as a NullPointerException inside injectMembers.
        assert profileViewModel != null;
        this.goodsViewModelProvider = profileViewModel;
        assert actionBarViewModel != null;
        this.activityPresenterProvider = actionBarViewModel;
    }

    public static MembersInjector<GoodsListActivity> create(Provider<ProfileViewModel> profileViewModel, Provider<ActionBarViewModel> actionBarViewModel) {
        return new GoodsListActivity_MembersInjector(profileViewModel, actionBarViewModel);
    }

    @Override
    public final void injectMembers(GoodsListActivity goodsListActivity) {
        // A null target is rejected before either provider is queried.
        if (goodsListActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        goodsListActivity.goodsViewModel = this.goodsViewModelProvider.get();
        goodsListActivity.activityPresenter = this.activityPresenterProvider.get();
    }
}
