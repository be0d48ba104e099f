/*
 * Dagger members injector for HowToDetailActivity that fills only its activityViewModel field,
 * calling the provider once on every injectMembers call. Whether that value is shared between
 * activities depends on how the provider is bound.
 */
package jp.pritedor.tour.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail.ActionBarViewModel;

public final class HowToDetailActivityInjector implements MembersInjector {
    private final Provider<ActionBarViewModel> activityViewModelProvider;

    private HowToDetailActivityInjector(Provider<ActionBarViewModel> activityViewModelProvider) {
        assert activityViewModelProvider != null;
        this.activityViewModelProvider = activityViewModelProvider;
    }

    public static MembersInjector<HowToDetailActivity> create(Provider<ActionBarViewModel> activityViewModelProvider) {
        return new HowToDetailActivityInjector(activityViewModelProvider);
    }

    @Override
    public final void injectMembers(Object o) {
        // A null argument passes this cast and is rejected just below with a NullPointerException;
        // any other object that is not a HowToDetailActivity throws ClassCastException here.
        HowToDetailActivity instance = (HowToDetailActivity) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.activityViewModel = this.activityViewModelProvider.get();
        }
    }
}
