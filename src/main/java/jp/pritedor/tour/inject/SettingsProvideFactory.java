/*
 * Adapts SettingsModule into a Factory of Content; create wraps a module instance and each get
 * calls provideSettings on it, so every call yields a new ContentImpl.
 */
package jp.pritedor.tour.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.pritedor.tour.content.Content;

public final class SettingsProvideFactory implements Factory<Content> {
    private final SettingsModule module;

    private SettingsProvideFactory(SettingsModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Content> create(SettingsModule module) {
        return new SettingsProvideFactory(module);
    }

    @Override
    public final Content get() {
        // checkNotNull throws NullPointerException with this message when provideSettings returns
        // null.
        return Preconditions.checkNotNull(
                module.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
