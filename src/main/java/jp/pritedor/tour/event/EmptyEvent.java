/*
 * An event with no data, used where only the event's type matters.
 */
package jp.pritedor.tour.event;

public class EmptyEvent implements Event {

    public EmptyEvent() {
    }
}
