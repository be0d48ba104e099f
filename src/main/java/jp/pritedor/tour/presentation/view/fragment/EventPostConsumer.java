package jp.pritedor.tour.presentation.view.fragment;

import jp.pritedor.tour.event.ScreenState;

/**
 * Ignores the value it receives and posts a ScreenState built from the owner's current detail and
 * items.
 */
final class EventPostConsumer implements a.a.d.f {
    private final QrCodePagerFragment owner;

    EventPostConsumer(QrCodePagerFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void a(Object obj) {
        QrCodePagerFragment owner = this.owner;
        owner.eventBus.post(new ScreenState(owner.detail, owner.items));
    }
}
