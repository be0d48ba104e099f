/*
 * A marker type for everything posted on EventBus; it declares no methods.
 */
package jp.pritedor.tour.event;

public interface Event {
}
