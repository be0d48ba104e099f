/*
 * Shows a list of FAQ entries. onCreate binds the layout, injects the two view models and
 * subscribes to their navigator events, then loads the FAQ on an IO thread and fills the
 * RecyclerView with a FaqAdapter on the main thread. Each subscription is added to disposables so
 * it lives only as long as the activity. A load that fails or returns a non-success result
 * dismisses the progress dialog and shows the default error. onCheckOut returns to the top screen.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.databinding.DataBindingUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.binding.ActivityFaqBinding;
import jp.pritedor.tour.event.ButtonEvent;
import jp.pritedor.tour.event.EmptyEvent;
import jp.pritedor.tour.event.SelectEvent;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.information.FaqAdapter;
import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.SearchViewModel;

public class FaqActivity extends BaseActivity {
    private ActivityFaqBinding binding;
    @Inject SearchViewModel faqPresenter;
    @Inject public ActionBarViewModel activityPresenter;

    @Override
    protected final void onCheckOut() {
        super.onCheckOut();

        // トップ画面に遷移
        Intent intent = new Intent(this, TopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // NEW_TASK with CLEAR_TOP reuses an existing TopActivity in the task and finishes the
        // activities above it instead of stacking a new copy. The boolean extra tells the
        // receiving screen that checkout led there.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("check_out_key", true);
        startActivity(intent);
    }

    /**
     * Runs the same steps as the success callback's failure branch: the progress dialog opened by
     * showLoading is closed first, then the default error is shown.
     */
    final void handleError() throws Exception {
        progressDialog.dismiss();
        showDefaultError();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // バインディングの初期化
        binding = DataBindingUtil.setContentView(this, R.layout.activity_faq);
        // Injection fills faqPresenter and activityPresenter. It must come before the next lines
        // read them, or they are still null.
        GoodsApplication.getInstance().component.inject(this);
        disposables.add(faqPresenter);

        binding.viewModel = faqPresenter;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.setActionBarViewModel(activityPresenter);
        activityPresenter.dismiss();
        activityPresenter.setTitle(getActivityLabel());

        disposables.add(faqPresenter.navigator.observe(SelectEvent.class)
                .subscribe(new FaqDialogObserver(this)));
        disposables.add(faqPresenter.navigator.observe(EmptyEvent.class)
                .subscribe(EmptyObserver.INSTANCE));
        disposables.add(activityPresenter.navigator.observe(ButtonEvent.class)
                .subscribe(new FaqCloseObserver(this)));

        // The dialog opened here is dismissed at the start of the result callback, so it closes
        // for both good and bad results.
        showLoading();
        // The load is subscribed on the IO scheduler and observed on the main thread, because the
        // callback touches views.
        disposables.add(faqPresenter.searchUseCase.interactor.loadFaq().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    progressDialog.dismiss();

                    // Both a Success code and a non-null item list are required. A non-null empty
                    // list still gets an adapter and shows nothing.
                    if(result.code == Definitions.ResultCode.Success && result.items != null) {
                        // データ表示
                        FaqAdapter adapter = new FaqAdapter(result.items);
                        binding.recyclerView.setAdapter(adapter);
                    } else {
                        showDefaultError();
                    }
                }, new FaqLoadObserver(this))
        );
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
