package jp.pritedor.tour.presentation.detail;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

import jp.pritedor.tour.domain.model.BookRequest;
import jp.pritedor.tour.domain.model.ContentUpdate;

/**
 * Turns each incoming value into a new Single that runs handleUpdate with the captured presenter
 * and BookRequest.
 */
public final class ResultMapFunction implements Function {
    private final QrCodeEditPresenter viewModel;
    private final BookRequest payload;

    public ResultMapFunction(QrCodeEditPresenter viewModel, BookRequest payload) {
        this.viewModel = viewModel;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object value) {
        // The input must be a ContentUpdate, or this line throws ClassCastException.
        ContentUpdate response = (ContentUpdate) value;
        // handleUpdate runs inside the lambda, not during this call.
        return Single.create((SingleOnSubscribe<Object>) (emitter) -> viewModel.handleUpdate(response, payload, emitter));
    }
}
