/*
 * Carries the manual Catalog with its ResultCode and the fromCache flag. The constructor sets all
 * three once, although the fields stay public and writable.
 */
package jp.pritedor.tour.domain.model;

import jp.pritedor.tour.data.dao.Catalog;
import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * The how-to manual; fromCache is true when it came from the bundled asset, not a download.
 */
public final class ContentState {
    public ResultCode status;
    public Catalog catalog;
    public boolean fromCache;

    public ContentState(ResultCode status, Catalog catalog, boolean fromCache) {
        this.status = status;
        this.catalog = catalog;
        this.fromCache = fromCache;
    }
}
