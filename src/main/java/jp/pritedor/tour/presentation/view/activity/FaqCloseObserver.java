/*
 * Closes the FAQ screen when a ButtonEvent for CLOSE arrives. Any other button is ignored, and a
 * value that is not a ButtonEvent fails the cast.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;
import jp.pritedor.tour.event.ButtonEvent;

final class FaqCloseObserver implements Consumer {
    private final FaqActivity faqActivity;

    FaqCloseObserver(FaqActivity faqActivity) {
        this.faqActivity = faqActivity;
    }

    @Override
    public final void accept(Object obj) {
        if (((ButtonEvent) obj).button == ButtonEvent.ButtonType.CLOSE) {
            faqActivity.finish();
        }
    }
}
