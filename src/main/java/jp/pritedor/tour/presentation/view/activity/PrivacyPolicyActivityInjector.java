/*
 * Dagger members injector for PrivacyPolicyActivity: the PrivacyPolicyScreen provider fills
 * privacyPolicyPresenter and the view-model provider fills activityViewModel, each through one
 * get() per injectMembers call.
 */
package jp.pritedor.tour.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.PrivacyPolicyScreen;

public final class PrivacyPolicyActivityInjector implements MembersInjector {
    private final Provider<PrivacyPolicyScreen> presenterProvider;
    private final Provider<ActionBarViewModel> activityViewModelProvider;

    private PrivacyPolicyActivityInjector(Provider<PrivacyPolicyScreen> presenterProvider, Provider<ActionBarViewModel> activityViewModelProvider) {
        // When assertions are disabled these checks are skipped, and a null provider shows up only
        // when injectMembers calls get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert activityViewModelProvider != null;
        this.activityViewModelProvider = activityViewModelProvider;
    }

    public static MembersInjector<PrivacyPolicyActivity> create(Provider<PrivacyPolicyScreen> presenterProvider, Provider<ActionBarViewModel> activityViewModelProvider) {
        return new PrivacyPolicyActivityInjector(presenterProvider, activityViewModelProvider);
    }

    @Override
    public final void injectMembers(Object o) {
        // Null survives the cast and is caught by the explicit check below; an object of another
        // type throws ClassCastException here instead.
        PrivacyPolicyActivity instance = (PrivacyPolicyActivity) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The presenter is assigned before the view model, so if the first get() throws,
            // neither field is set.
            instance.privacyPolicyPresenter = this.presenterProvider.get();
            instance.activityViewModel = this.activityViewModelProvider.get();
        }
    }
}
