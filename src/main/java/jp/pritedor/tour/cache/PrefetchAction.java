/*
 * Consumer that ignores the prefetch Result it receives and calls TourPresenter.loadDetails with
 * the HistoryResult captured at construction, so the manual-file step starts only after the FAQ
 * step emits.
 */
package jp.pritedor.tour.cache;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.domain.model.HistoryResult;

final class PrefetchAction implements Consumer<TourPresenter.Result> {
    final private HistoryResult historyResult;
    private final TourPresenter presenter;

    PrefetchAction(final TourPresenter presenter, final HistoryResult historyResult) {
        this.presenter = presenter;
        this.historyResult = historyResult;
    }

    @Override
    public void accept(final TourPresenter.Result status) throws Exception {
        presenter.loadDetails(historyResult);
    }
}
