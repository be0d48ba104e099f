package jp.pritedor.tour.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.pritedor.tour.data.remote.TourDataRepository;

/**
 * Dagger factory for TourDataRepository; it needs no providers, only the module.
 */
public final class ClockFactory implements Factory<TourDataRepository> {
    private final AppModule module;

    private ClockFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<TourDataRepository> create(AppModule module) {
        return new ClockFactory(module);
    }

    @Override
    public final TourDataRepository get() {
        // Throws NullPointerException with this message if provideClock returns null.
        return Preconditions.checkNotNull(module.provideClock(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
