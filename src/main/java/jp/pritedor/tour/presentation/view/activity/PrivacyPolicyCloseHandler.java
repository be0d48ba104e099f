/*
 * Consumer of button events for the privacy-policy screen that finishes the activity only when the
 * event carries the CLOSE constant.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.event.ButtonEvent;

final class PrivacyPolicyCloseHandler implements Consumer {
    private final PrivacyPolicyActivity activity;

    PrivacyPolicyCloseHandler(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object event) {
        if (((ButtonEvent) event).button == ButtonEvent.ButtonType.CLOSE) {
            activity.finish();
        }
    }
}
