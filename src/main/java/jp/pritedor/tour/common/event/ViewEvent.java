/*
 * An Event that carries one Kind; READY is the only value, stored in a public mutable field.
 */
package jp.pritedor.tour.common.event;

import jp.pritedor.tour.event.Event;

/**
 * Tells a screen that its views are ready for the data (READY).
 */
public class ViewEvent implements Event {

    public enum Kind {
        READY
    }

    public Kind kind;

    public ViewEvent(Kind kind) {
        this.kind = kind;
    }
}
