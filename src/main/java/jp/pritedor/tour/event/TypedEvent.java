/*
 * A generic Event with an empty body; it adds no fields or methods to Event.
 */
package jp.pritedor.tour.event;

public class TypedEvent<T> implements Event {
}
