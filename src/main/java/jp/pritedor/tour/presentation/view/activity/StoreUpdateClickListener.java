/*
 * Dialog click handler that sends the user to the app store. Any button it is attached to calls
 * UpdateCheckActivity.openUrl with the version-check result it was given.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.content.DialogInterface;

import jp.pritedor.tour.data.response.VersionCheckResponse;

/**
 * The VersionCheckResponse is captured when the dialog is built. Every click hands that same
 * response to openUrl, whatever the button index.
 */
final class StoreUpdateClickListener implements DialogInterface.OnClickListener {
    private final UpdateCheckActivity baseActivity;
    private final VersionCheckResponse versionCheckResponse;

    StoreUpdateClickListener(UpdateCheckActivity baseActivity, VersionCheckResponse versionCheckResponse) {
        this.baseActivity = baseActivity;
        this.versionCheckResponse = versionCheckResponse;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // openUrl calls onDataError first, so this click also clears the activity's loading flag
        // and closes its progress dialog.
        this.baseActivity.openUrl(this.versionCheckResponse);
    }
}
