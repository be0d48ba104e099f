/*
 * Lists manual entries and controls how the screen is closed. onCreate records that the manual was
 * shown, loads content state off the main thread, and on success fills a ManualAdapter whose
 * clicks go to HowToDetailConsumer together with the result's fromCache flag. The close button
 * either finishes at once or, when the repository says so, shows a one-off dialog and records that
 * it was shown. The presenter and all subscriptions are collected in disposables.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.binding.HowToBinding;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.event.ButtonEvent;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.information.ManualAdapter;
import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.HowToPresenter;

public class HowToActivity extends BaseActivity {

    @Inject
    ActionBarViewModel activityViewModel;

    @Inject
    HowToPresenter howToPresenter;

    private ManualAdapter adapter;

    private HowToBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_manual);

        GoodsApplication.getInstance().component.inject(this);

        // Registering the presenter in disposables groups it with the subscriptions added below.
        disposables.add(howToPresenter);

        binding.presenter = howToPresenter;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.setModel(activityViewModel);

        activityViewModel.dismiss();
        activityViewModel.setTitle(getActivityLabel());

        // Subscribed with no subscribeOn, so the work starts on the main thread unless the
        // returned stream switches threads itself; its outcome is ignored.
        disposables.add(howToPresenter.userPresenter.repository.markManualShown().subscribe());
        disposables.add(howToPresenter.userPresenter.repository.loadContentState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Any status other than Success leaves the list empty, with no message.
                    if (result.status == Definitions.ResultCode.Success) {
                        // The flag is captured once per load and passed to HowToDetailConsumer
                        // with every click on the list.
                        boolean fromAsset = result.fromCache;
                        adapter = new ManualAdapter(result.catalog);
                        binding.recyclerView.setAdapter(adapter);
                        // The click subscription can only be made after the adapter exists, so it
                        // is created inside the result callback and added to disposables like the
                        // rest.
                        disposables.add(adapter.clickSubject.subscribe(new HowToDetailConsumer(this, fromAsset)));
                    }
                }));

        //閉じる際、必要ならダイアログを一度だけ表示する
        disposables.add(activityViewModel.navigator
                .observe(ButtonEvent.class)
                .subscribe(event -> {
                    // Button types other than CLOSE are ignored by this handler.
                    if (event.button == ButtonEvent.ButtonType.CLOSE) {
                        // The dialog appears at most once. markCloseDialogShown records it, so
                        // later closes take the else branch and finish directly. While the dialog
                        // is up, leaving is left to CloseDialogListener.
                        if (howToPresenter.userPresenter.repository.shouldShowCloseDialog()
                                .subscribeOn(Schedulers.io()).blockingGet()) {
                            new AlertDialog.Builder(this).setMessage(R.string.manual_diaglog_message)
                                    .setPositiveButton("OK", new CloseDialogListener(this)).create().show();
                            // The record is written asynchronously and its outcome is not checked;
                            // the dialog is already on screen by then.
                            disposables.add(howToPresenter.userPresenter.repository.markCloseDialogShown()
                                    .subscribeOn(Schedulers.io()).subscribe());
                        } else {
                            finish();
                        }
                    }
                }));
    }

    @Override
    protected final void onCheckOut() {
        super.onCheckOut();

        Intent intent = new Intent(this, TopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Brings back TopActivity with NEW_TASK and CLEAR_TOP and no animation, passing
        // check_out_key as true.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("check_out_key", true);
        startActivity(intent);
    }
}
