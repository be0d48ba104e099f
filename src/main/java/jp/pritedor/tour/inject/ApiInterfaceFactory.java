/*
 * Adapts AppComponent into a Factory of ApiInterface, built only through create, that asks the
 * component afresh on every get instead of caching a result.
 */
package jp.pritedor.tour.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.pritedor.tour.definition.ApiInterface;

public final class ApiInterfaceFactory implements Factory<ApiInterface> {
    private final AppComponent component;

    private ApiInterfaceFactory(AppComponent component) {
        assert component != null;
        this.component = component;
    }

    public static Factory<ApiInterface> create(AppComponent component) {
        return new ApiInterfaceFactory(component);
    }

    @Override
    public final ApiInterface get() {
        // checkNotNull throws NullPointerException with this message when the component returns
        // null.
        return Preconditions.checkNotNull(component.provideApiInterface(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
