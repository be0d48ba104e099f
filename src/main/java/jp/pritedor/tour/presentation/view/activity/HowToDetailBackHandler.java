/*
 * RxJava consumer for button events on the how-to detail screen: a BACK button finishes the
 * activity, and every other button is ignored.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.event.ButtonEvent;

final class HowToDetailBackHandler implements Consumer {
    private final HowToDetailActivity activity;

    HowToDetailBackHandler(HowToDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object event) {
        if (((ButtonEvent) event).button == ButtonEvent.ButtonType.BACK) {
            activity.finish();
        }
    }
}
