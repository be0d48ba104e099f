/*
 * Base activity that gives subclasses a progress spinner, alert dialogs, navigation helpers and an
 * app update check. checkForUpdate runs loadHistory and three chained steps on the shared static
 * repository. It then shows an update dialog, reports an error through onDataError, or passes the
 * request to requestData, whose ErrorResult goes to BindPurchaseObserver. The loading flag blocks
 * overlapping checks until onDataError clears it, and onDataError also closes the spinner. onPause
 * flags the handler as paused and onResume re-sends its queued messages. onDestroy ends all
 * subscriptions and closes the spinner and the update dialog.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.support.v7.app.AlertDialog;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.event.EventBus;
import jp.pritedor.tour.event.SessionEvent;
import jp.pritedor.tour.data.response.VersionCheckResponse;
import jp.pritedor.tour.definition.AppConstants;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.cache.AccountInfoStep;
import jp.pritedor.tour.cache.FirstWakeUpStep;
import jp.pritedor.tour.cache.CheckUpdatesStep;
import jp.pritedor.tour.cache.CheckInPresenter;
import jp.pritedor.tour.cache.TourPresenter;
import jp.pritedor.tour.domain.model.ErrorResult;
import jp.pritedor.tour.domain.model.StatusResult;
import jp.pritedor.tour.domain.model.UpdateRequest;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.MessageHandler;
import jp.pritedor.tour.presentation.ScreenRouter;
import jp.pritedor.tour.presentation.base.BasePresenter;

/**
 * Base for these activities. It holds the shared progress dialog, the alert helpers, message
 * delivery around pause and resume, and the update check.
 */
public class UpdateCheckActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance. It is only assigned in onCreate while still null.
     */
    static CheckInPresenter apiService;

    /**
     * Static and shared like apiService. It is also the source used by requestData and
     * checkForUpdate.
     */
    private static TourPresenter repository;

    /**
     * Built once in onCreate and reused by every showProgress call, so it must exist before any
     * show or dismiss; onDestroy dismisses it.
     */
    ProgressDialog progressDialog;
    /**
     * Holds only the update dialog from checkForUpdate, so a later check or onDestroy can close
     * it; the other dialogs built here are not kept.
     */
    private Dialog alertDialog;

    /**
     * Guards checkForUpdate. It is set there and cleared only by onDataError.
     */
    protected boolean loading = false;
    /**
     * Holds the subscriptions made here and in subclasses. onDestroy disposes it, and a disposed
     * CompositeDisposable disposes anything added later at once.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    @SuppressLint("HandlerLeak")
    private MessageHandler handler = new MessageHandler() {
        @Override
        protected final void processMessage(Message message) {
            UpdateCheckActivity.this.handleMessage(message);
        }
    };

    private void showNotificationDialog(Intent intent) {

        // Only intents with from_notification_bar set to true show the message. Because this runs
        // from both onCreate and onNewIntent, a reused instance shows it too.
        if (intent.getBooleanExtra("from_notification_bar", false)) {

            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(intent.getStringExtra("message"))
                    .setCancelable(false)
                    .setPositiveButton(R.string.dialog_close_btn, null)
                    .create();

            dialog.show();
        }
    }

    /**
     * The default ignores every message; subclasses override it to act on the what codes they post
     * through sendHandlerMessage.
     */
    protected void handleMessage(Message message) {
    }

    /**
     * There is no subscribeOn, so load is called on the subscribing thread. Only delivery of the
     * ErrorResult moves to the main thread, where BindPurchaseObserver gets it, and disposables
     * keeps the subscription so onDestroy can end it.
     */
    private void requestData(UpdateRequest updateRequest) {

        disposables.add(Single.create((SingleOnSubscribe<ErrorResult>) emitter -> {
            repository.load(updateRequest, emitter);
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindPurchaseObserver(this)));
    }

    protected void openActivity(Class<? extends AppCompatActivity> cls) {
        // The match is by simple name, so any class named PrivacyPolicyActivity goes to the URL
        // instead of starting an activity.
        if (PrivacyPolicyActivity.class.getSimpleName().equals(cls.getSimpleName())) {
            // The privacy policy is opened in the browser
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(AppConstants.privacyPolicyUrl));
            startActivity(intent);
        } else {
            startActivity(new Intent(this, cls));
        }
    }

    /**
     * Goes through openActivity, so a presenter that ScreenRouter maps to PrivacyPolicyActivity
     * opens the policy URL instead of an activity.
     */
    protected final void navigateTo(Class<? extends BasePresenter> cls) {
        openActivity(ScreenRouter.activityFor(cls));
    }

    /**
     * Unlike showAlert, the button reads OK and takes no listener. A null listener still closes
     * the dialog when tapped.
     */
    public final void showMessage(String title, String message) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .create();
        // This dialog can only be closed with its OK button.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Because these fields are static, only the first activity created fetches them from the
        // application component, and every later activity reuses the same instances.
        if (repository == null) {
            repository = GoodsApplication.getInstance().component.tourPresenter();
        }
        if (apiService == null) {
            apiService = GoodsApplication.getInstance().component.checkInPresenter();
        }

        // The dialog is created here but not shown, so showProgress, onDataError and onDestroy can
        // count on it being non-null.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        this.progressDialog.setCanceledOnTouchOutside(false);

        showNotificationDialog(this.getIntent());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing first stops pending results from reaching views and dialogs that are being
        // torn down.
        this.disposables.dispose();
        progressDialog.dismiss();
        if (alertDialog != null) alertDialog.dismiss();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        showNotificationDialog(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // paused stays true until onResume clears it.
        handler.paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // paused is cleared before the queue below is drained.
        handler.paused = false;

        // Deliver the messages held back while paused
        while (handler.messageQueue.size() > 0) {

            // The oldest message is taken first, so the original order is kept.
            Message message = (Message) handler.messageQueue.elementAt(0);

            handler.messageQueue.removeElementAt(0);

            // The message is re-sent rather than handled here, so it still reaches handleMessage
            // through processMessage.
            handler.sendMessage(message);
        }
    }

    public final void showLoading() {
        // Uses the standard get-data text. Calling it while a spinner is up replaces that
        // spinner's message.
        showProgress(getResources().getString(R.string.indicator_get_data));
    }

    public final void showProgress(String message) {

        // A dialog that is already shown is closed first, so a second call replaces its message.
        if (this.progressDialog.isShowing()) {

            this.progressDialog.dismiss();
        }

        this.progressDialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside tap closes it. Only code that calls dismiss does.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage(message);

        this.progressDialog.show();
    }

    /**
     * With no listener, tapping the close button only dismisses the dialog.
     */
    protected final void showAlert(String title, String message) {
        showAlertWithListener(title, message, null);
    }

    /**
     * Title and message come from the default-error string resources, and the dialog has no
     * listener.
     */
    protected final void showDefaultError() {
        String title = getResources().getString(R.string.dialog_title_default_error);
        String message = getResources().getString(R.string.dialog_default_error);
        showAlertWithListener(title, message, null);
    }

    /**
     * The listener may be null and runs from the close button. Because the dialog cannot be
     * cancelled, that button is the only way out.
     */
    protected final void showAlertWithListener(String title, String message, DialogInterface.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_close_button_title, listener)
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The returned dialog is not stored in alertDialog, so onDestroy does not dismiss it.
     */
    public final Dialog showTwoButtonDialog(String title, String message, DialogInterface.OnClickListener positiveButtonListener, DialogInterface.OnClickListener negativeButtonListener) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, positiveButtonListener)
                .setNegativeButton(R.string.no, negativeButtonListener)
                .create();
        dialog.setCancelable(false);
        dialog.show();
        // The dialog is returned so the caller can close it.
        return dialog;
    }

    /**
     * Reads the manifest label of this activity's own component through the package manager.
     */
    protected final String getActivityLabel() {
        try {
            // Returns null when the component is not found.
            return getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).loadLabel(getPackageManager()).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Hook that handleResult calls when status reports Success with its success flag set; the
     * default does nothing.
     */
    protected void onLoadSuccess() {
    }

    /**
     * Example: an error flagged as a network error leads to onDataError(true, false,
     * InternalError).
     */
    final void handleError(ErrorResult error) throws Exception {
        // Always reports InternalError. Only the network flag comes from the error.
        onDataError(error.isNetworkError(), false, Definitions.ResultCode.InternalError);
    }

    /**
     * Hook that handleResult calls for any status that is not a full success; the default does
     * nothing.
     */
    protected void onLoadFailure() {
    }

    /**
     * Overrides must call super. Otherwise loading stays true, later checkForUpdate calls do
     * nothing, and the progress dialog stays up.
     */
    protected void onDataError(boolean netConnectError, boolean forceUpdateError, Definitions.ResultCode resultCode) {

        loading = false;

        // The dismiss runs even when no spinner is showing, so every path that ends a load can
        // call this method.
        progressDialog.dismiss();
    }

    /**
     * Success or failure is decided by status alone, while the reported code comes from result's
     * four fields, so both must be non-null. Example: syncResult null, favoriteResult Success and
     * resourceResult InternalError report InternalError; if all four are null or Success, the
     * report is Success.
     */
    final void handleResult(ErrorResult result,  StatusResult status) throws Exception {

        Definitions.ResultCode code = Definitions.ResultCode.Success;
        // onDataError below runs on success as well, so overrides must accept Success as a code.
        if (status.code == Definitions.ResultCode.Success && status.success) {
            onLoadSuccess();
        } else {
            onLoadFailure();
        }
        // Report the first code that is not a success
        onDataError(result.isNetworkError(), false,
                result.syncResult != null && result.syncResult != Definitions.ResultCode.Success ? result.syncResult :
                        result.favoriteResult != null && result.favoriteResult != Definitions.ResultCode.Success ? result.favoriteResult :
                                result.resourceResult != null && result.resourceResult != Definitions.ResultCode.Success ? result.resourceResult :
                                        result.imageStatus != null && result.imageStatus != Definitions.ResultCode.Success ? result.imageStatus :
                                                code);
    }

    /**
     * Entry point to requestData for UpdateCloseClickListener. It bypasses the loading guard in
     * checkForUpdate.
     */
    final void startRequest(UpdateRequest updateRequest) {
        requestData(updateRequest);
    }

    /**
     * Only this method passes forceUpdateError as true, so an onDataError override can tell the
     * store hand-off apart from a failed load.
     */
    final void openUrl(VersionCheckResponse versionCheckResponse) {
        // Resets loading and closes the progress dialog, with forceUpdateError set, before the
        // store URL opens.
        onDataError(false, true, Definitions.ResultCode.Success);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(versionCheckResponse.storeUrl));
        startActivity(intent);
    }

    /**
     * Every subscribed activity receives each SessionEvent. Comparing against the top of
     * GoodsApplication.activityStack means only one of them shows the dialog. The bus is observed
     * on io and the handling runs on the main thread.
     */
    public void subscribeEvents(EventBus eventBus) {
        this.disposables.add(eventBus.observe(SessionEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Only the activity on top of the stack shows the message
                    GoodsApplication app = GoodsApplication.getInstance();
                    // An empty stack gives null, so no instance shows the dialog.
                    Activity activity = app.activityStack.size() == 0 ? null : (Activity) app.activityStack.get(app.activityStack.size() - 1);
                    if (activity == this) {
                        showMessageDialog(event);
                    }
                }));
    }

    /**
     * The event's source message becomes the dialog text, and the close button hands the event to
     * QRCodeDetailDialogClickListener. Subclasses may override this to show the event another way.
     */
    protected void showMessageDialog(SessionEvent event) {
        final String title = event.source.message;
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(title)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_close_btn, new QRCodeDetailDialogClickListener(this, event))
                .create();
        dialog.show();
    }

    /**
     * showLoading chooses whether the spinner appears, and runServices is passed to loadHistory.
     * The single UpdateRequest created here passes through loadHistory and the three steps and
     * returns as result.
     */
    public final void checkForUpdate(boolean showLoading, boolean runServices) {

        // Calls made while a check is running are dropped, not queued.
        if (!loading) {

            // Set before any work starts. In this method only the error branch clears it; the
            // other branches leave it to a later onDataError, such as the one in openUrl.
            loading = true;

            if (showLoading) {
                showLoading();
            }

            // The static repository is copied to a local, so loadHistory and all three steps use
            // the same instance.
            final TourPresenter presenter = repository;
            UpdateRequest updateRequest = new UpdateRequest();

            // The steps run in this order: FirstWakeUpStep, then CheckUpdatesStep, then
            // AccountInfoStep.
            disposables.add(Single.create((SingleOnSubscribe<UpdateRequest>) emitter -> {
                // As in requestData, there is no subscribeOn, so loadHistory starts on the calling
                // thread; the final result is handled on the main thread.
                presenter.loadHistory(runServices, updateRequest, emitter);
            })
                    .flatMap(new FirstWakeUpStep(presenter))
                    .flatMap(new CheckUpdatesStep(presenter))
                    .flatMap(new AccountInfoStep(presenter))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer<UpdateRequest>) result -> {

                        if (result.isSucceeded()) {

                            if (result.accountInfo != null && result.accountInfo.response != null && result.accountInfo.response.hasNewVersion) {
                                if (result != null && result.accountInfo != null && result.accountInfo.response != null) {
                                    VersionCheckResponse vc = result.accountInfo.response;

                                    // Only one update dialog is shown at a time; an older one is
                                    // closed first.
                                    if (this.alertDialog != null && this.alertDialog.isShowing()) {
                                        this.alertDialog.dismiss();
                                    }

                                    // The positive button always opens the store through
                                    // StoreUpdateClickListener. Because the dialog cannot be
                                    // cancelled, a forced update leaves the store button as the
                                    // only choice.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(getString(R.string.version_up_title)).setMessage(vc.message).setPositiveButton(R.string.dialog_update_button_title, new StoreUpdateClickListener(this, vc)).setCancelable(false);

                                    // A forced update offers no close button
                                    if (!vc.isForce) {
                                        builder.setNegativeButton(R.string.dialog_close_button_title, new UpdateCloseClickListener(this, result));
                                    }
                                    // Stored so that the next update check or onDestroy can close
                                    // it.
                                    this.alertDialog = builder.create();
                                    this.alertDialog.show();
                                } else {
                                    requestData(result);
                                }
                            } else {
                                requestData(result);
                            }

                        } else if (result.hasError() && !result.isCanceled()) {

                            // This is the fallback when no part reports a non-success code and
                            // there is no version result.
                            Definitions.ResultCode code = Definitions.ResultCode.InternalError;

                            // The first non-success code among the first, second and third results
                            // wins. Failing that, the version result's code is used, even if it is
                            // Success.
                            if (result.historyStatus != null && result.historyStatus.resultCode != Definitions.ResultCode.Success) {
                                code = result.historyStatus.resultCode;
                            } else if (result.wakeUpResult != null && result.wakeUpResult.resultCode != Definitions.ResultCode.Success) {
                                code = result.wakeUpResult.resultCode;
                            } else if (result.historyResult != null && result.historyResult.resultCode != Definitions.ResultCode.Success) {
                                code = result.historyResult.resultCode;
                            } else if (result.accountInfo != null) {
                                // Example: with historyStatus, wakeUpResult and historyResult all
                                // Success or null and accountInfo present, accountInfo's code is
                                // reported even if it is Success; if accountInfo is also null,
                                // InternalError stays.
                                code = result.accountInfo.resultCode;
                            }

                            // The network flag is always true on this path.
                            onDataError(true, false,
                                    code
                            );

                        } else {

                            // Canceled results, and results that neither succeed nor report an
                            // error, still go on to requestData.
                            requestData(result);
                        }

                    }));
        }
    }

    /**
     * Example: sendHandlerMessage(1) posts a message whose what is 1, and the handler passes it on
     * to handleMessage.
     */
    protected final void sendHandlerMessage(int what) {
        handler.sendMessage(handler.obtainMessage(what));
    }
}
