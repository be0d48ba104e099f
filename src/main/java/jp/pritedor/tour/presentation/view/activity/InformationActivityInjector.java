/*
 * Dagger members injector for InformationActivity: the InfoScreen provider feeds the activity's
 * infoScreen field and the view-model provider feeds activityViewModel. Both providers are called
 * again on each injectMembers call.
 */
package jp.pritedor.tour.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.InfoScreen;

public final class InformationActivityInjector implements MembersInjector {
    private final Provider<InfoScreen> presenterProvider;
    private final Provider<ActionBarViewModel> activityViewModelProvider;

    private InformationActivityInjector(Provider<InfoScreen> presenterProvider, Provider<ActionBarViewModel> activityViewModelProvider) {
        // The asserts take effect only when assertions are enabled, so create does not otherwise
        // reject null providers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert activityViewModelProvider != null;
        this.activityViewModelProvider = activityViewModelProvider;
    }

    public static MembersInjector<InformationActivity> create(Provider<InfoScreen> presenterProvider, Provider<ActionBarViewModel> activityViewModelProvider) {
        return new InformationActivityInjector(presenterProvider, activityViewModelProvider);
    }

    @Override
    public final void injectMembers(Object o) {
        // Null passes this cast and reaches the explicit NullPointerException check below, while
        // an object of the wrong type fails here with ClassCastException.
        InformationActivity instance = (InformationActivity) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.infoScreen = this.presenterProvider.get();
            instance.activityViewModel = this.activityViewModelProvider.get();
        }
    }
}
