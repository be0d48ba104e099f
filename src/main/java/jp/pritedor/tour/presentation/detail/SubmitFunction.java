/*
 * Maps a BookResult to the Single from submitOrder, passing its result code and QR info with the
 * list captured at construction; any other input fails the cast.
 */
package jp.pritedor.tour.presentation.detail;

import io.reactivex.functions.Function;
import java.util.List;

import jp.pritedor.tour.domain.model.BookResult;

public final class SubmitFunction implements Function {
    private final SubmitViewModel viewModel;
    private final List items;

    public SubmitFunction(SubmitViewModel viewModel, List items) {
        this.viewModel = viewModel;
        this.items = items;
    }

    @Override
    public final Object apply(Object value) {
        BookResult result = (BookResult) value;
        return viewModel.submitOrder(result.resultCode, result.qrCodeInfo, items);
    }
}
