/*
 * Starts the resource loads listed in a passport state once TourPresenter.loadDetails has updated
 * that state. The reply is cast to PassportResult, and each entry is either fetched by its url key
 * or loaded from its path and file name through the presenter's resourceCache. Each load is
 * subscribed on the io scheduler, and all of them are merged into one subscription whose emitted
 * values are discarded.
 */
package jp.pritedor.tour.cache;

import io.reactivex.Single;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.domain.model.ImageResponse;
import jp.pritedor.tour.domain.model.PassportResult;

final class DetailsCallback implements Consumer<Object> {
    private final TourPresenter presenter;

    DetailsCallback(final TourPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final Object reply) {
        // The cast throws ClassCastException if the reply is not a PassportResult.
        PassportResult results = (PassportResult) reply;
        List<Single<ImageResponse>> ops = null;

        if (results.hasEntries) {
            ops = new ArrayList<>();

            for (PassportResult.Item entry : results.entries) {
                ops.add((entry.url != null ? presenter.resourceCache.fetchResourceByKey(entry.url, true) : presenter.resourceCache.loadResource(entry.path, entry.fileName))
                        .subscribeOn(Schedulers.io()));
            }
        }

        // ops stays null when hasEntries is false and is empty when entries is empty; in both
        // cases nothing is subscribed.
        if (ops != null && ops.size() > 0) {
            Single.merge(ops).subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
                    FlowableInternalHelper.RequestMax.INSTANCE);
        }
    }
}
