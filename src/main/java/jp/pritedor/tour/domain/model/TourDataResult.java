/*
 * Pairs a ResultCode with the parsed FAQ categories. The constructor stores both as given, so read
 * code before items.
 */
package jp.pritedor.tour.domain.model;

import jp.pritedor.tour.data.dao.CategoryListResponse;
import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * The FAQ read from the downloaded file; items is null unless it was read and valid.
 */
public final class TourDataResult {
    public ResultCode code;
    public CategoryListResponse items;

    public TourDataResult(ResultCode code, CategoryListResponse items) {
        this.code = code;
        this.items = items;
    }
}
