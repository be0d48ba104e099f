/*
 * Dagger factory for SourceHolder. Each get call asks the provider for a WalkthroughRepository,
 * builds a new SourceHolder with it, and applies the members injector before returning it.
 */
package jp.pritedor.tour.cache;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.data.remote.WalkthroughRepository;

/**
 * SourceHolderのDIファクトリクラス。
 */
public final class SourceHolderFactory implements Factory<SourceHolder> {
    private final MembersInjector<SourceHolder> injector;
    private final Provider<WalkthroughRepository> sourceProvider;

    /**
     * The null checks use assert, so they run only when assertions are enabled.
     */
    private SourceHolderFactory(
            MembersInjector<SourceHolder> injector, Provider<WalkthroughRepository> sourceProvider) {
        assert injector != null;
        this.injector = injector;
        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;
    }

    /**
     * This is the only way to obtain a factory, since the constructor is private.
     */
    public static Factory<SourceHolder> create(
            MembersInjector<SourceHolder> injector, Provider<WalkthroughRepository> sourceProvider) {
        return new SourceHolderFactory(injector, sourceProvider);
    }

    @Override
    public final SourceHolder get() {
        return MembersInjectors.injectMembers(injector, new SourceHolder(sourceProvider.get()));
    }
}
