package jp.pritedor.tour.definition;

import a.a.d.i;

import jp.pritedor.tour.data.dao.Area;

/**
 * エリア・flagged
 *
 */
final class FlaggedItemPredicate implements i {
    /**
     * Stateless, so a single shared instance serves every call.
     */
    static final i INSTANCE = new FlaggedItemPredicate();

    private FlaggedItemPredicate() {
    }

    @Override
    public final boolean b(Object item) {
        // Items that are not Area throw ClassCastException.
        return ((Area) item).soldoutFlag;
    }
}
