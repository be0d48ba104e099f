package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Predicate;

import java.util.Objects;

import jp.pritedor.tour.data.dao.Station;

/**
 * Compares the schedule's id despite the class name. Null-safe comparison.
 */
final class CategoryIdPredicate implements Predicate<Station> {
    private final String item;

    CategoryIdPredicate(String item) {
        this.item = item;
    }

    @Override
    public final boolean test(Station scheduleRecord) {
        String item = this.item;
        String categoryId = scheduleRecord.id;

        return Objects.equals(categoryId, item);
    }
}
