/*
 * Stateless Rx mapping function, shared through EXTRACTOR, that returns the goodsId of an Area
 * payload; non-Area payloads throw ClassCastException.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Function;
import jp.pritedor.tour.data.dao.Area;

final class PayloadValueExtractor implements Function {
    static final Function EXTRACTOR = new PayloadValueExtractor();

    private PayloadValueExtractor() {
    }

    @Override public final Object apply(Object payload) {
        return ((Area) payload).goodsId;
    }
}
