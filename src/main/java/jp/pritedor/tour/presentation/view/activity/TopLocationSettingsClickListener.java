/*
 * Dialog button handler that starts the system location source settings screen from TopActivity.
 * It ignores both the dialog and which button was pressed.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class TopLocationSettingsClickListener implements DialogInterface.OnClickListener {
    private final TopActivity topActivity;

    TopLocationSettingsClickListener(TopActivity topActivity) {
        this.topActivity = topActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.topActivity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
