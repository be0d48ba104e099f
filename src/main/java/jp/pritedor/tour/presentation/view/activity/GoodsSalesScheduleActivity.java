/*
 * Shows a sales schedule as a list. onCreate binds the layout, injects the action-bar model and
 * the presenter, opens a loading dialog and loads a route result off the main thread. A successful
 * result fills a ScheduleAdapter for the RecyclerView, and its record's title keys a second load
 * whose result goes to SalesRefreshConsumer. A failure of the first load goes to
 * SalesLoadErrorConsumer. The presenter and every subscription are collected in disposables.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.binding.GoodsSalesScheduleBinding;
import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.event.ButtonEvent;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.information.ScheduleAdapter;
import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.GoodsSalesSchedulePresenter;

public class GoodsSalesScheduleActivity extends BaseActivity {

    @Inject
    ActionBarViewModel activityViewModel;

    @Inject
    GoodsSalesSchedulePresenter schedulePresenter;

    ScheduleAdapter adapter;

    private GoodsSalesScheduleBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_sales_schedule);

        // Field injection must run before the presenter and model are read on the following lines;
        // both fields are null until then.
        GoodsApplication.getInstance().component.inject(this);

        // Registering the presenter in disposables puts it in the same collection as the
        // subscriptions added below.
        disposables.add(schedulePresenter);

        binding.presenter = schedulePresenter;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.setModel(activityViewModel);

        activityViewModel.dismiss();
        activityViewModel.setTitle(getActivityLabel());

        // The dialog opened here is closed as the first step of the result callback, whether the
        // result succeeded or not.
        showLoading();

        //閉じるイベント
        disposables.add(activityViewModel.navigator
                .observe(ButtonEvent.class)
                .subscribe(new CloseEventConsumer(this)));

        // The load runs on the io scheduler and its result is delivered on the main thread,
        // because the callback creates the adapter and touches the RecyclerView.
        disposables.add(schedulePresenter.listPresenter.repository.loadMapRoute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    progressDialog.dismiss();

                    // An unsuccessful result only closes the dialog here; the list stays empty and
                    // no message is shown.
                    if (result.success) {
                        AppInformationRecord record = result.concert;
                        adapter = new ScheduleAdapter(result);
                        binding.recyclerView.setAdapter(adapter);

                        // This second load needs record.title, so it can only start once the first
                        // result has arrived.
                        disposables.add(schedulePresenter.resourceCache
                                .loadResource(Definitions.ContentType.SALES_SCHEDULE, record.title)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SalesRefreshConsumer(this)));
                    }
                }, new SalesLoadErrorConsumer(this)));
    }

    /**
     * Closes the loading dialog opened in onCreate, then shows the default error.
     */
    final void onLoadError() throws Exception {
        progressDialog.dismiss();
        showDefaultError();
    }

    @Override
    protected final void onCheckOut() {
        super.onCheckOut();

        // Brings back TopActivity with NEW_TASK and CLEAR_TOP, so activities above an existing
        // TopActivity are removed, with no transition animation, and passes check_out_key as true.
        Intent intent = new Intent(this, TopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("check_out_key", true);
        startActivity(intent);
    }
}
