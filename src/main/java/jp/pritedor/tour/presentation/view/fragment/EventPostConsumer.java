/*
 * For each item received, builds a ScreenState from the pager fragment's detail and items as they
 * are at that moment, and posts it on the fragment's event bus.
 */
package jp.pritedor.tour.presentation.view.fragment;

import io.reactivex.functions.Consumer;
import jp.pritedor.tour.event.ScreenState;

final class EventPostConsumer implements Consumer {
    private final QrCodePagerFragment owner;

    EventPostConsumer(QrCodePagerFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void accept(Object obj) {
        owner.eventBus.post(new ScreenState(owner.detail, owner.items));
    }
}
