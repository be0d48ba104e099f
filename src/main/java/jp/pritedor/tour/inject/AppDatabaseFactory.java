/*
 * Adapts AppComponent into a Factory of AppDatabase; create builds it, and each get call asks the
 * component again rather than keeping the first result.
 */
package jp.pritedor.tour.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.pritedor.tour.data.dao.AppDatabase;

public final class AppDatabaseFactory implements Factory<AppDatabase> {
    private final AppComponent component;

    private AppDatabaseFactory(AppComponent component) {
        // The assert only runs when JVM assertions are enabled; otherwise a null component
        // surfaces as a NullPointerException on the first get.
        assert component != null;
        this.component = component;
    }

    public static Factory<AppDatabase> create(AppComponent component) {
        return new AppDatabaseFactory(component);
    }

    @Override
    public final AppDatabase get() {
        return Preconditions.checkNotNull(component.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
