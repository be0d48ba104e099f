/*
 * RxJava consumer that opens HowToDetailActivity for each emitted ManualItem, passing its title
 * and pages along with the fromAsset flag.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;
import jp.pritedor.tour.presentation.itinerary.ManualItem;

final class HowToDetailConsumer implements Consumer {
    private final HowToActivity activity;
    /**
     * Fixed at construction and forwarded unchanged to every detail intent.
     */
    private final boolean fromAsset;

    HowToDetailConsumer(HowToActivity howToActivity, boolean fromAsset) {
        this.activity = howToActivity;
        this.fromAsset = fromAsset;
    }

    @Override
    public final void accept(Object obj) {
        ManualItem event = (ManualItem) obj;
        activity.startActivity(HowToDetailActivity.createIntent(activity, event.title, event.pages, fromAsset));
    }
}
