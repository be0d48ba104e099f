package jp.pritedor.tour.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.SubmitViewModel;

/**
 * Sets viewModel from the SubmitViewModel provider and activityPresenter from the
 * ActionBarViewModel provider.
 */
public final class ConfirmActivityInjector implements MembersInjector<GoodsConfirmActivity> {
    private final Provider<SubmitViewModel> activityProvider;
    private final Provider<ActionBarViewModel> repositoryProvider;

    private ConfirmActivityInjector(Provider<SubmitViewModel> activityProvider, Provider<ActionBarViewModel> repositoryProvider) {
        // These asserts only run with assertions enabled. Otherwise a null provider fails later,
        // inside injectMembers.
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<GoodsConfirmActivity> create(Provider<SubmitViewModel> activityProvider, Provider<ActionBarViewModel> repositoryProvider) {
        return new ConfirmActivityInjector(activityProvider, repositoryProvider);
    }

    @Override public void injectMembers(GoodsConfirmActivity instance) {
        // A null target is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.viewModel = activityProvider.get();
        instance.activityPresenter = repositoryProvider.get();
    }
}
