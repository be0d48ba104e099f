package jp.pritedor.tour.domain.model;

import jp.pritedor.tour.data.dao.CategoryListResponse;
import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * The FAQ read from the downloaded file; data is null unless it was read and valid.
 */
public final class TourDataResult {
    public ResultCode resultCode;
    public CategoryListResponse data;

    public TourDataResult(ResultCode resultCode, CategoryListResponse data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
