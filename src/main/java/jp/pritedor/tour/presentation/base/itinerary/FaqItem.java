/*
 * Row model for an FAQ list. Each constructor fixes viewType, and only the fields that match that
 * type are set.
 */
package jp.pritedor.tour.presentation.base.itinerary;

import jp.pritedor.tour.presentation.base.BasePresenter;

/**
 * One FAQ row: a category header (viewType 0) or a question with its answer page (viewType 1).
 */
public final class FaqItem extends BasePresenter {

    public FaqItem(String category) {
        this.category = category;
        this.viewType = 0;
    }

    public FaqItem(String title, String page) {
        this.title = title;
        this.page = page;
        this.viewType = 1;
    }

    /**
     * Set only by the constructors: 0 leaves title and page null, 1 leaves category null.
     */
    public int viewType;
    public String category;
    public String title;
    public String page;
}
