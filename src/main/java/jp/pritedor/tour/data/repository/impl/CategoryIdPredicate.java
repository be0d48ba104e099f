package jp.pritedor.tour.data.repository.impl;

import a.a.d.i;

import java.util.Objects;

import jp.pritedor.tour.data.dao.Station;

/**
 * Compares the schedule's id despite the class name. Null-safe comparison.
 */
final class CategoryIdPredicate implements i<Station> {
    private final String item;

    CategoryIdPredicate(String item) {
        this.item = item;
    }

    @Override
    public final boolean b(Station scheduleRecord) {
        String item = this.item;
        String categoryId = scheduleRecord.id;

        return Objects.equals(categoryId, item);
    }
}
