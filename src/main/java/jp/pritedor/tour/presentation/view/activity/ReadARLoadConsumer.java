package jp.pritedor.tour.presentation.view.activity;

import a.a.d.f;
import a.a.g_2;
import a.a.h_2;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.data.dao.DictionaryEntity;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.domain.model.WalkthroughInfo;

/**
 * On a successful status, downloads every dictionary file and gathers the results. Any other
 * status does nothing.
 */
final class ReadARLoadConsumer implements f {
    private final ReadARActivity activity;

    ReadARLoadConsumer(ReadARActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object p1) {
        ReadARActivity activity = this.activity;
        WalkthroughInfo info = (WalkthroughInfo) p1;
        if (info.status == Definitions.ResultCode.Success) {
            // One download per dictionary, in list order. An empty list produces no downloads.
            List list = new ArrayList<>();
            List<DictionaryEntity> dictionaries = info.dictionaries;
            for (DictionaryEntity dictionary : dictionaries) {
                list.add(activity.dataSource.repository.fetchResourceByKey(dictionary.url, false));
            }
            boolean[] ok = {true};
            // Both arrays are sized to the dictionary count. ReadARDataConsumer fills them, and
            // ReadARCompleteAction hands them on.
            String[] names = new String[dictionaries.size()];
            String[] labels = new String[dictionaries.size()];
            int[] load = {0};
            // Inlined subscribeOn / observeOn on the merged downloads.
            a.a.b_2 source = h_2.a(list);
            // Subscription happens on one scheduler and results are delivered on another. The
            // order of these two steps matters.
            g_2 subscribeScheduler = a.a.g.a_2.a();
            a.a.e.b.b_2.a(subscribeScheduler, "scheduler is null");
            boolean requestOn = !(source instanceof a.a.e.e.a.d);
            a.a.e.b.b_2.a(subscribeScheduler, "scheduler is null");
            a.a.b_2 subscribed = a.a.f.a_2.a(new a.a.e.e.a.j(source, subscribeScheduler, requestOn));
            g_2 observeScheduler = a.a.a.b.a_2.a();
            int bufferSize = a.a.b_2.a();
            a.a.e.b.b_2.a(observeScheduler, "scheduler is null");
            a.a.e.b.b_2.a(bufferSize, "bufferSize");
            // Each result goes to ReadARDataConsumer. A failure shows the error dialog, and
            // completion hands the arrays on.
            a.a.f.a_2.a(new a.a.e.e.a.g(subscribed, observeScheduler, bufferSize)).a(
                    new ReadARDataConsumer(ok, names, load, labels), new ReadARErrorConsumer(activity),
                    new ReadARCompleteAction(activity, ok, names, labels));
        }
    }
}
