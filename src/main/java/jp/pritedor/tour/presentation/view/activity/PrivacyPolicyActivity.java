/*
 * Shows a privacy policy screen bound to the injected PrivacyPolicyScreen, with the action-bar
 * model titled from the activity label and its button events handled by PrivacyPolicyCloseHandler.
 * onCheckOut returns to TopActivity with a check-out flag.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.binding.PrivacyPolicyBinding;
import jp.pritedor.tour.event.ButtonEvent;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.PrivacyPolicyScreen;

public class PrivacyPolicyActivity extends BaseActivity {

    @Inject
    PrivacyPolicyScreen privacyPolicyPresenter;

    @Inject
    ActionBarViewModel activityViewModel;

    private PrivacyPolicyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy);

        // Injection must run before the injected fields are read on the following lines.
        GoodsApplication.getInstance().component.inject(this);

        // The screen object is registered in disposables alongside the button subscription.
        disposables.add(privacyPolicyPresenter);

        binding.viewModel = privacyPolicyPresenter;
        binding.setModel(activityViewModel);

        activityViewModel.dismiss();
        activityViewModel.setTitle(getActivityLabel());

        disposables.add(activityViewModel.navigator.observe(ButtonEvent.class)
                .subscribe(new PrivacyPolicyCloseHandler(this)));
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
}
