/*
 * The only constructor sets success to true whatever information is, so success alone does not
 * show that a message exists.
 */
package jp.pritedor.tour.domain.model;

import jp.pritedor.tour.data.dao.Information;

/**
 * The newest news message; information is null when none is stored.
 */
public final class FavoriteList {
    public boolean success;
    public Information information;

    public FavoriteList(Information information) {
        this.success = true;
        this.information = information;
    }
}
