/*
 * Row model for the navigation drawer. It pairs display texts and an icon resource id with the
 * presenter class whose screen the row opens.
 */
package jp.pritedor.tour.presentation.itinerary;

import jp.pritedor.tour.presentation.base.BasePresenter;

/**
 * One drawer row: texts, icon drawable id and the screen (presenter class) it opens.
 */
public final class MenuItem {
    public MenuItem(String mainTitle, String subTitle, int icon, Class<? extends BasePresenter> type) {
        this.mainTitle = mainTitle;
        this.subTitle = subTitle;
        this.icon = icon;
        this.type = type;
    }

    public String mainTitle;
    public String subTitle;
    public int icon;
    /**
     * Compared against screen classes, for example in NavigateEvent checks, so it holds a Class,
     * not an instance.
     */
    public Class<? extends BasePresenter> type;
}
