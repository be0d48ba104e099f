/*
 * Shows an information list backed by the injected InfoScreen. onCreate binds the screen and the
 * action-bar model, sends button events to InformationCloseHandler, opens a loading dialog and
 * starts the history load. The result reaches InformationListConsumer on the main thread, and an
 * error goes to InformationLoadAction instead. The InfoScreen and every subscription are collected
 * in disposables.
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
import jp.pritedor.tour.binding.InformationBinding;
import jp.pritedor.tour.event.ButtonEvent;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.InfoScreen;
import jp.pritedor.tour.cache.SyncPresenterFunction;
import jp.pritedor.tour.cache.SyncPresenter;

/**
 * Information list. Loaded data passes through SyncPresenterFunction before it reaches the list
 * consumer.
 */
public class InformationActivity extends BaseActivity {

    @Inject
    InfoScreen infoScreen;

    InformationBinding binding;

    @Inject
    ActionBarViewModel activityViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_information);

        // Injection has to come before infoScreen is read on the next lines.
        GoodsApplication.getInstance().component.inject(this);

        // Registering infoScreen in disposables groups it with the subscriptions below.
        disposables.add(infoScreen);

        binding.viewModel = infoScreen;

        //レイアウト
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.setModel(activityViewModel);

        activityViewModel.dismiss();
        activityViewModel.setTitle(getActivityLabel());

        //閉じるイベント
        disposables.add(activityViewModel.navigator
                .observe(ButtonEvent.class)
                .subscribe(new InformationCloseHandler(this)));

        showLoading();

        // The same SyncPresenter supplies the history repository and is also handed to the
        // function that processes the loaded data.
        SyncPresenter syncPresenter = infoScreen.syncPresenter;
        // Items reach InformationListConsumer only after SyncPresenterFunction has processed the
        // loaded data.
        disposables.add(syncPresenter.historyRepository.loadHistory(false)
                .flatMap(new SyncPresenterFunction(syncPresenter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InformationListConsumer(this), new InformationLoadAction(this)));
    }

    @Override
    protected final void onCheckOut() {
        super.onCheckOut();

        // Brings back TopActivity with NEW_TASK and CLEAR_TOP and no animation, passing
        // check_out_key as true.
        Intent intent = new Intent(this, TopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("check_out_key", true);
        startActivity(intent);
    }

    /**
     * Shows the default error first, then closes the loading dialog opened in onCreate.
     */
    final void onLoadError() throws Exception {
        showDefaultError();
        progressDialog.dismiss();
    }
}
