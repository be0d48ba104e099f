/*
 * An event carrying one boolean, set from the constructor argument.
 */
package jp.pritedor.tour.event;

public class FlagEvent implements Event{

    public boolean enabled = false;

    public FlagEvent(boolean flag){
        enabled = flag;
    }

}
