/*
 * Maps a ContentResult to the Single from submitOrder, passing its result code and QR info along
 * with the item list captured at construction; any other input type fails the cast.
 */
package jp.pritedor.tour.presentation.detail;

import io.reactivex.functions.Function;
import java.util.List;

import jp.pritedor.tour.domain.model.ContentResult;

public final class ReviewFunction implements Function {
    private final SubmitViewModel viewModel;
    private final List items;

    public ReviewFunction(SubmitViewModel viewModel, List items) {
        this.viewModel = viewModel;
        this.items = items;
    }

    @Override
    public final Object apply(Object value) {
        ContentResult result = (ContentResult) value;
        return viewModel.submitOrder(result.resultCode, result.qrCodeInfo, items);
    }
}
