/*
 * Converts an AppInformationRecord into display fields. The title goes through
 * ResourceCache.resolvePath into addressUrl, the subtitle is copied, and the start and end values
 * become Dates via DateUtils.toDate.
 */
package jp.pritedor.tour.presentation.itinerary;

import java.util.Date;

import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.cache.ResourceCache;
import jp.pritedor.tour.presentation.base.BasePresenter;
import jp.pritedor.tour.util.DateUtils;

public final class ScheduleInfoModel extends BasePresenter {
    public ScheduleInfoModel(AppInformationRecord appInformation) {
        this.addressUrl = ResourceCache.resolvePath(appInformation.title);
        this.subtitle = appInformation.subtitle;
        this.startTime = DateUtils.toDate(appInformation.startTime);
        this.endTime = DateUtils.toDate(appInformation.endTime);
    }

    public String addressUrl;
    public Date startTime;
    public Date endTime;
    public String subtitle;
}
