package jp.pritedor.tour.data.repository.impl;

import java.util.Objects;

import jp.pritedor.tour.data.dao.GoodsCategoryEntity;

final class MatchesIdPredicate implements a.a.d.i {
    private final String targetId;

    MatchesIdPredicate(String targetId) {
        this.targetId = targetId;
    }

    /**
     * Objects.equals treats two nulls as a match and a single null as no match.
     */
    @Override // a.a.d.i
    public final boolean b(Object obj) {
        return Objects.equals(((GoodsCategoryEntity) obj).goodsCategoryId, this.targetId);
    }
}
