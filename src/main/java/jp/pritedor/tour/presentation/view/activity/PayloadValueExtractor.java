package jp.pritedor.tour.presentation.view.activity;

import jp.pritedor.tour.data.dao.Area;

final class PayloadValueExtractor implements a.a.d.g {
    static final a.a.d.g EXTRACTOR = new PayloadValueExtractor();

    private PayloadValueExtractor() {
    }

    @Override public final Object a(Object payload) {
        // Same mapping as PayloadExtractor: an Area to its id. The cast fails for other payloads.
        return ((Area) payload).goodsId;
    }
}
