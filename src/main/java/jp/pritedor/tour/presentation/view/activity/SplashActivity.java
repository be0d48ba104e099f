/*
 * Shows the splash screen and starts an update check when onStart runs. When onDataError reports a
 * result, a force-update error ends the handling. With no network error, the remaining part of a
 * 3-second display time is computed and the walkthrough flag is looked up. A network error shows
 * an exit alert once. openNextScreen chooses the next activity, and openActivity finishes the
 * splash afterwards.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.binding.SplashBinding;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail.SettingsViewModel;

/**
 * startTime is set in onStart and read in onDataError, so a splash time is measured from each
 * start.
 */
public class SplashActivity extends UpdateCheckActivity {

    @Inject
    SettingsViewModel viewModel;

    /**
     * Binding of activity_splash.xml
     */
    private SplashBinding binding;

    /**
     * ***********************************
     * field
     * ***********************************
     */
    private long startTime;

    /* Define the handle of the Handler class */
    Handler delayHandler = new Handler();


    /**
     * Keeps the error alert to at most once per activity instance, even if onDataError is called
     * repeatedly.
     */
    private boolean errorShown = false;

    /*
     * ********************
     * Override Resource
     * ********************
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        GoodsApplication.getInstance().component.inject(this);

        // Registers the injected view model with disposables so it is released with the activity's
        // subscriptions.
        disposables.add(viewModel);

        binding.viewModel = viewModel;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // スプラッシュ画面表示開始の時間を取得
        startTime = System.currentTimeMillis();
        checkForUpdate(false, true);
    }

    @Override
    protected final void onDataError(boolean netConnectError, boolean forceUpdateError, Definitions.ResultCode resultCode) {
        super.onDataError(netConnectError, forceUpdateError, resultCode);

        // Returns early and does nothing when the forceUpdateError flag is set.
        if (forceUpdateError) return;

        if (!netConnectError) {
            // Time still owed out of 3000 ms. An error arriving 1200 ms after start gives 1800;
            // one arriving 3500 ms after start gives -500.
            long flashTime = 3000L - (System.currentTimeMillis() - startTime);

            disposables.add(
                    viewModel.settingsUseCase.repository.shouldShowWalkthrough()
                            .subscribe(new SplashDelayObserver(this, flashTime))
            );
        } else {
            if (!errorShown) {
                String message;
                // NoInternetError and TimeoutError have their own messages; every other code uses
                // the first-time init message.
                switch (resultCode) {
                    case NoInternetError:
                        message = getString(R.string.dialog_no_internet_error);
                        break;
                    case TimeoutError:
                        message = getString(R.string.dialog_timeout_error);
                        break;
                    default:
                        message = getResources().getString(R.string.dialog_first_time_init_error);
                }
                errorShown = true;
                showAlertWithListener(getResources().getString(R.string.dialog_title_default_error), message, SplashExitClickListener.INSTANCE);
            }
        }
    }

    /**
     * The Boolean is unboxed, so true opens the walkthrough and false opens TopActivity.
     */
    final void openNextScreen(Boolean walkthrough) {
        if (walkthrough) openActivity(WalkthroughActivity.class);
        else openActivity(TopActivity.class);
    }

    @Override
    protected final void openActivity(Class<? extends AppCompatActivity> clazz) {
        super.openActivity(clazz);

        // Finishing right after the launch keeps the splash off the back stack.
        finish();
    }

    /**
     * Ends the whole app process, not just this activity.
     */
    static final void killApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
