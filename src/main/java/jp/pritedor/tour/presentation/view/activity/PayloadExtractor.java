package jp.pritedor.tour.presentation.view.activity;

import jp.pritedor.tour.data.dao.Area;

final class PayloadExtractor implements a.a.d.g {
    static final a.a.d.g EXTRACTOR = new PayloadExtractor();

    private PayloadExtractor() {
    }

    /**
     * Maps an Area to its id. A non-Area payload throws ClassCastException.
     */
    @Override public final Object a(Object payload) {
        return ((Area) payload).goodsId;
    }
}
