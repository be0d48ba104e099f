/*
 * Dagger members injector for InstantIDListenerService: create wraps a HistoryRepository provider,
 * and injectMembers casts the target and assigns one value from the provider to its
 * package-private tokenRepository field.
 */
package jp.pritedor.tour.data.gcm;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.data.remote.HistoryRepository;

public final class InstantIDListenerInjector implements MembersInjector {
    private final Provider<HistoryRepository> tokenRepositoryProvider;

    private InstantIDListenerInjector(Provider<HistoryRepository> tokenRepositoryProvider) {
        // Checked only when Java assertions are enabled; otherwise a null provider fails later at
        // get().
        assert tokenRepositoryProvider != null;
        this.tokenRepositoryProvider = tokenRepositoryProvider;
    }

    public static MembersInjector<InstantIDListenerService> create(Provider<HistoryRepository> tokenRepositoryProvider) {
        return new InstantIDListenerInjector(tokenRepositoryProvider);
    }

    @Override
    public final void injectMembers(Object instance) {
        // Casting null succeeds, so the null check below still applies; a target of another type
        // throws ClassCastException.
        InstantIDListenerService instantIDListenerService = (InstantIDListenerService) instance;
        if (instantIDListenerService == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instantIDListenerService.tokenRepository = tokenRepositoryProvider.get();
    }
}
