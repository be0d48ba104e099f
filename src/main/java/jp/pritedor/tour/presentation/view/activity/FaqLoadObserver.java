/*
 * Error-style callback that ignores the value it receives and calls FaqActivity.handleError
 * without arguments, so the cause is not passed on.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class FaqLoadObserver implements Consumer {
    private final FaqActivity faqActivity;

    FaqLoadObserver(FaqActivity faqActivity) {
        this.faqActivity = faqActivity;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.faqActivity.handleError();
    }
}
