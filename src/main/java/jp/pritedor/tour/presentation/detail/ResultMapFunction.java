package jp.pritedor.tour.presentation.detail;

import a.a.h_2;

import jp.pritedor.tour.domain.model.BookRequest;
import jp.pritedor.tour.domain.model.ContentUpdate;

/**
 * Turns each incoming value into a new h_2 that runs loadDetail with the captured presenter and
 * BookRequest.
 */
public final class ResultMapFunction implements a.a.d.g {
    private final QrCodeEditPresenter viewModel;
    private final BookRequest payload;

    public ResultMapFunction(QrCodeEditPresenter viewModel, BookRequest payload) {
        this.viewModel = viewModel;
        this.payload = payload;
    }

    @Override
    public final Object a(Object value) {
        QrCodeEditPresenter viewModel = this.viewModel;
        BookRequest payload = this.payload;
        // The input must be a ContentUpdate, or this line throws ClassCastException.
        ContentUpdate response = (ContentUpdate) value;
        // loadDetail runs inside the lambda, not during this call.
        return h_2.a((a.a.k<Object>) (emitter) -> viewModel.handleUpdate(response, payload, emitter));
    }
}
