/*
 * Starts the AR dictionary downloads when a WalkthroughInfo with Success status arrives; any other
 * status is ignored. One fetch per dictionary url is merged into one stream, which is subscribed
 * on the io scheduler and observed on the Android main thread. Results go to ReadARDataConsumer, a
 * failure goes to ReadARErrorConsumer, and completion goes to ReadARCompleteAction, all sharing
 * the same arrays.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.data.dao.DictionaryEntity;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.domain.model.WalkthroughInfo;

final class ReadARLoadConsumer implements Consumer {
    private final ReadARActivity activity;

    ReadARLoadConsumer(ReadARActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        WalkthroughInfo info = (WalkthroughInfo) value;
        if (info.status == Definitions.ResultCode.Success) {
            List list = new ArrayList<>();
            List<DictionaryEntity> dictionaries = info.dictionaries;
            for (DictionaryEntity dictionary : dictionaries) {
                // Sources are added in dictionary order. With three dictionaries, the list and
                // both string arrays have length three.
                list.add(activity.dataSource.repository.fetchResourceByKey(dictionary.url, false));
            }
            // The one-element arrays are mutable holders the callbacks can change: ok starts true
            // and load starts at zero. With no dictionaries, the merge completes at once and
            // initSession receives empty arrays.
            boolean[] ok = {true};
            String[] names = new String[dictionaries.size()];
            String[] labels = new String[dictionaries.size()];
            int[] load = {0};
            // Inlined subscribeOn / observeOn on the merged downloads.
            Flowable source = Single.merge(list);
            Scheduler subscribeScheduler = Schedulers.io();
            ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
            // requestOn is false only for a FlowableCreate source. When it is true, upstream
            // requests are issued from the io scheduler's worker.
            boolean requestOn = !(source instanceof FlowableCreate);
            ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
            Flowable subscribed = RxJavaPlugins.onAssembly(new FlowableSubscribeOn(source, subscribeScheduler, requestOn));
            Scheduler observeScheduler = AndroidSchedulers.mainThread();
            int bufferSize = Flowable.bufferSize();
            ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
            // delayError is false, so an error overtakes results still queued for the main thread.
            // Completion runs only if every fetch succeeded, and results arrive in completion
            // order rather than dictionary order.
            RxJavaPlugins.onAssembly(new FlowableObserveOn(subscribed, observeScheduler, false, bufferSize)).subscribe(
                    new ReadARDataConsumer(ok, names, load, labels), new ReadARErrorConsumer(activity),
                    new ReadARCompleteAction(activity, ok, names, labels));
        }
    }
}
