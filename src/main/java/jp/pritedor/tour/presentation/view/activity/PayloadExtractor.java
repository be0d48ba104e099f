/*
 * Stateless Rx mapping function, shared through EXTRACTOR, that maps an Area payload to its
 * goodsId; other payload types throw ClassCastException.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Function;
import jp.pritedor.tour.data.dao.Area;

final class PayloadExtractor implements Function {
    static final Function EXTRACTOR = new PayloadExtractor();

    private PayloadExtractor() {
    }

    @Override public final Object apply(Object payload) {
        return ((Area) payload).goodsId;
    }
}
