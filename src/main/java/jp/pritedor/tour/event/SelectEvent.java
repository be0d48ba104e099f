/*
 * An event with one public selected flag, which stays false until it is set.
 */
package jp.pritedor.tour.event;

public class SelectEvent implements Event {
    public boolean selected;
}
