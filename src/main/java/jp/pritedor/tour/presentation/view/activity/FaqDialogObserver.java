package jp.pritedor.tour.presentation.view.activity;

import jp.pritedor.tour.event.SelectEvent;

final class FaqDialogObserver implements a.a.d.f {
    private final FaqActivity faqActivity;

    FaqDialogObserver(FaqActivity faqActivity) {
        this.faqActivity = faqActivity;
    }

    @Override
    public final void a(Object obj) {
        FaqActivity faqActivity = this.faqActivity;
        // true shows the progress dialog and false dismisses it. progressDialog must already exist
        // when false arrives.
        if (((SelectEvent) obj).selected) {
            faqActivity.showLoading();
        } else {
            faqActivity.progressDialog.dismiss();
        }
    }
}
