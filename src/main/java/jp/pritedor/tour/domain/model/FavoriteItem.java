/*
 * The no-arg constructor starts with an empty ArrayList, so by default the list is not null. The
 * other constructor stores the given list as is, null included.
 */
package jp.pritedor.tour.domain.model;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.data.dao.Information;

/**
 * The news messages to list, newest first; empty when none could be loaded.
 */
public final class FavoriteItem {
    public List<Information> informationList;

    public FavoriteItem() {
        this.informationList = new ArrayList<>();
    }

    public FavoriteItem(List<Information> informationList) {
        this.informationList = informationList;
    }
}
