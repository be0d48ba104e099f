/*
 * Dagger members injector for HowToActivity: create wraps two providers, and injectMembers takes
 * one value from each and writes it straight into the activity's howToPresenter and
 * activityViewModel fields. Those activity fields must stay visible to this package, because they
 * are assigned directly rather than through setters.
 */
package jp.pritedor.tour.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.HowToPresenter;

public final class HowToActivityInjector implements MembersInjector {
    private final Provider<HowToPresenter> presenterProvider;
    private final Provider<ActionBarViewModel> activityViewModelProvider;

    private HowToActivityInjector(Provider<HowToPresenter> presenterProvider, Provider<ActionBarViewModel> activityViewModelProvider) {
        // These asserts run only when Java assertions are enabled. Otherwise a null provider is
        // stored as is and fails later, when get() is called.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert activityViewModelProvider != null;
        this.activityViewModelProvider = activityViewModelProvider;
    }

    public static MembersInjector<HowToActivity> create(Provider<HowToPresenter> presenterProvider, Provider<ActionBarViewModel> activityViewModelProvider) {
        return new HowToActivityInjector(presenterProvider, activityViewModelProvider);
    }

    @Override
    public final void injectMembers(Object o) {
        // The cast comes before the null check, so a null argument still reaches the
        // NullPointerException branch, while an object of another type throws ClassCastException
        // here.
        HowToActivity instance = (HowToActivity) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.howToPresenter = this.presenterProvider.get();
            instance.activityViewModel = this.activityViewModelProvider.get();
        }
    }
}
