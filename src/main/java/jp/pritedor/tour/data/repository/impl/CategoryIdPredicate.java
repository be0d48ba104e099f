/*
 * Matches a category row whose goodsCategoryId equals the target, null-safely. The raw Predicate
 * casts every value to GoodsCategoryEntity, so any other type throws ClassCastException.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Predicate;
import java.util.Objects;

import jp.pritedor.tour.data.dao.GoodsCategoryEntity;

final class CategoryIdPredicate implements Predicate {
    private final String targetId;

    CategoryIdPredicate(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public final boolean test(Object value) {
        return Objects.equals(((GoodsCategoryEntity) value).goodsCategoryId, this.targetId);
    }
}
