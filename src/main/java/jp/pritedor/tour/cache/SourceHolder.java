/*
 * Holds a WalkthroughRepository supplied through constructor injection and exposes it as a public,
 * mutable field.
 */
package jp.pritedor.tour.cache;

import javax.inject.Inject;

import jp.pritedor.tour.data.remote.WalkthroughRepository;

public final class SourceHolder extends BasePresenter {
    public WalkthroughRepository source;

    @Inject
    public SourceHolder(WalkthroughRepository source) { this.source = source; }
}
