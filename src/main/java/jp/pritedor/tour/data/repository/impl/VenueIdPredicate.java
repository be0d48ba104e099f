/*
 * Keeps a GoodsSalesVenue whose id equals the one given at construction, using Objects.equals. For
 * example, a venueId of "V1" matches only venues with id "V1", and a null venueId matches only
 * venues with a null id.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Predicate;

import java.util.Objects;

import jp.pritedor.tour.data.dao.GoodsSalesVenue;

/**
 * Compares the venue's id. Null-safe comparison.
 */
final class VenueIdPredicate implements Predicate<GoodsSalesVenue> {
    private final String venueId;

    VenueIdPredicate(String venueId) {
        this.venueId = venueId;
    }

    @Override
    public final boolean test(GoodsSalesVenue venue) {
        String compareTo = venue.id;
        return Objects.equals(compareTo, venueId);
    }
}
