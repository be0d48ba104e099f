/*
 * An Event that carries only a Type. The constructor stores whatever it is given, null included,
 * and type stays public and writable.
 */
package jp.pritedor.tour.domain.event;

import jp.pritedor.tour.event.Event;

/**
 * Asks the QR code screens to reload (REFRESH) or tells the editor that saving was confirmed
 * (CONFIRMED).
 */
public class RefreshEvent implements Event {

    public enum Type {
        REFRESH, CONFIRMED
    }

    public Type type;

    public RefreshEvent(Type type) {
        this.type = type;
    }
}
