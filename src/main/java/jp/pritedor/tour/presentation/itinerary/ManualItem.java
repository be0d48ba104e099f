/*
 * Row model for a manual list. viewType is meant to tell a header from a section.
 */
package jp.pritedor.tour.presentation.itinerary;

import java.util.ArrayList;

/**
 * One manual row: a category header (view type 0) or a section (view type 1) with its pages.
 */
public final class ManualItem {
    public ManualItem(int viewType, String title) {
        this.viewType = viewType;
        this.title = title;
    }

    public int viewType;
    public String title;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public ArrayList<String> pages;
}
