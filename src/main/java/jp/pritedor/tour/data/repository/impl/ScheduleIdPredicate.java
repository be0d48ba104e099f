/*
 * Keeps a Station whose id equals the id given at construction. Two nulls count as equal, so a
 * null item matches only records without an id.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Predicate;

import java.util.Objects;

import jp.pritedor.tour.data.dao.Station;

/**
 * Compares the schedule's id. Null-safe comparison.
 */
final class ScheduleIdPredicate implements Predicate<Station> {
    private final String item;

    ScheduleIdPredicate(String item) {
        this.item = item;
    }

    @Override
    public final boolean test(Station scheduleRecord) {
        String scheduleId = scheduleRecord.id;

        return Objects.equals(scheduleId, item);
    }
}
