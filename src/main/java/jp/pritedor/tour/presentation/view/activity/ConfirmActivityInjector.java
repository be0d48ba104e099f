/*
 * Fills a GoodsConfirmActivity's two injected fields from Dagger providers. create stores a
 * provider for the SubmitViewModel and one for the ActionBarViewModel. injectMembers then calls
 * get() on each provider and assigns the results to the activity's viewModel and activityPresenter
 * fields.
 */
package jp.pritedor.tour.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.SubmitViewModel;

public final class ConfirmActivityInjector implements MembersInjector<GoodsConfirmActivity> {
    private final Provider<SubmitViewModel> viewModelProvider;
    private final Provider<ActionBarViewModel> activityPresenterProvider;

    /**
     * The asserts reject null providers only when assertions are enabled; otherwise a null
     * provider fails later, at get() inside injectMembers.
     */
    private ConfirmActivityInjector(Provider<SubmitViewModel> viewModelProvider, Provider<ActionBarViewModel> activityPresenterProvider) {
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert activityPresenterProvider != null;
        this.activityPresenterProvider = activityPresenterProvider;
    }

    public static MembersInjector<GoodsConfirmActivity> create(Provider<SubmitViewModel> viewModelProvider, Provider<ActionBarViewModel> activityPresenterProvider) {
        return new ConfirmActivityInjector(viewModelProvider, activityPresenterProvider);
    }

    /**
     * Must run before the activity reads either field. A null instance throws NullPointerException
     * instead of being skipped.
     */
    @Override public void injectMembers(GoodsConfirmActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.viewModel = viewModelProvider.get();
        instance.activityPresenter = activityPresenterProvider.get();
    }
}
