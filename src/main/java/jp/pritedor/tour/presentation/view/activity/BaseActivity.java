/*
 * Shared base for the screens after the splash, built on UpdateCheckActivity. onCreate subscribes
 * the screen to the app-wide event bus. Each onStart starts an update check. When that chain ends
 * in onLoadSuccess, the screen is told through onCheckOut. Subclasses override onCheckOut to
 * react.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.os.Bundle;

import jp.pritedor.tour.GoodsApplication;

/**
 * Base of the screens after the splash. On create it subscribes to the app-wide event bus, so a
 * push shows its dialog on the top screen. Each start runs the update check, which ends with the
 * check-in window check: an automatic check-out then sends the screen back to Top through
 * onCheckOut.
 */
public class BaseActivity extends UpdateCheckActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subscribed after super.onCreate, so the base class has finished its own setup before
        // events can arrive.
        subscribeEvents(GoodsApplication.getInstance().eventBus);
    }

    /**
     * The check runs before the subclass's own onStart work, so that work sees loading set.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, including a return from another screen, so the check repeats each
        // time the screen becomes visible.
        checkForUpdate(false, false);
    }

    /**
     * A successful status load means the check-in window had passed and the check-in was cleared.
     */
    @Override
    protected void onLoadSuccess() {
        super.onLoadSuccess();

        // Called after the superclass's success handling has finished.
        onCheckOut();
    }

    /**
     * Called after an automatic check-out. The screens override it to go back to Top.
     */
    protected void onCheckOut() {
    }
}
