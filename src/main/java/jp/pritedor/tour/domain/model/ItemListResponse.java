/*
 * Pairs the drawer's menu items with the version label. Both are stored as given, and the list is
 * kept by reference.
 */
package jp.pritedor.tour.domain.model;

import java.util.List;

import jp.pritedor.tour.presentation.itinerary.MenuItem;

/**
 * The drawer menu items and the version text shown under them.
 */
public final class ItemListResponse {
    public List<MenuItem> items;
    public String versionName;

    public ItemListResponse(List<MenuItem> items, String versionName) {
        this.items = items;
        this.versionName = versionName;
    }
}
