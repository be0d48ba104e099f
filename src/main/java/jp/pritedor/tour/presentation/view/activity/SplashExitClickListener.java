/*
 * Dialog listener that calls SplashActivity.killApp when any button is clicked. It is shared
 * through a single INSTANCE.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.content.DialogInterface;

final class SplashExitClickListener implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every dialog. The button index is ignored.
     */
    static final DialogInterface.OnClickListener INSTANCE = new SplashExitClickListener();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private SplashExitClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SplashActivity.killApp();
    }
}
