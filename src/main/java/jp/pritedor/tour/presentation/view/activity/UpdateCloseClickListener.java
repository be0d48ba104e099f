/*
 * Click handler for the update dialog's close button. Passing on a non-forced update continues
 * with the normal data request, using the UpdateRequest returned by the finished check.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.content.DialogInterface;

import jp.pritedor.tour.domain.model.UpdateRequest;

/**
 * The UpdateRequest is fixed at construction. Each click calls startRequest again with the same
 * object.
 */
final class UpdateCloseClickListener implements DialogInterface.OnClickListener {
    private final UpdateCheckActivity baseActivity;
    private final UpdateRequest updateRequest;

    UpdateCloseClickListener(UpdateCheckActivity baseActivity, UpdateRequest updateRequest) {
        this.baseActivity = baseActivity;
        this.updateRequest = updateRequest;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // startRequest goes straight to requestData. loading is still true at this point, so
        // checkForUpdate stays blocked until onDataError runs.
        this.baseActivity.startRequest(this.updateRequest);
    }
}
