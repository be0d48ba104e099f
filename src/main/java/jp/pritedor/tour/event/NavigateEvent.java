/*
 * An event naming the presenter class of the screen to go to; the target is final and fixed at
 * construction.
 */
package jp.pritedor.tour.event;

import jp.pritedor.tour.presentation.base.BasePresenter;

public class NavigateEvent implements Event {

    public final Class<? extends BasePresenter> screen;

    public NavigateEvent(Class<? extends BasePresenter> screen) {
        this.screen = screen;
    }
}
