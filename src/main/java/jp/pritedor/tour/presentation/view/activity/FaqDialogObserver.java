/*
 * Shows or hides the FAQ loading indicator from a SelectEvent. If selected is true it calls
 * showLoading; if false it dismisses progressDialog, which must already exist or the call throws a
 * NullPointerException.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;
import jp.pritedor.tour.event.SelectEvent;

final class FaqDialogObserver implements Consumer {
    private final FaqActivity faqActivity;

    FaqDialogObserver(FaqActivity faqActivity) {
        this.faqActivity = faqActivity;
    }

    @Override
    public final void accept(Object obj) {
        if (((SelectEvent) obj).selected) {
            faqActivity.showLoading();
        } else {
            faqActivity.progressDialog.dismiss();
        }
    }
}
