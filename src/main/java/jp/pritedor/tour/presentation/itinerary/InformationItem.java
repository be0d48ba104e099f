package jp.pritedor.tour.presentation.itinerary;

import java.util.Date;

import jp.pritedor.tour.data.dao.Information;
import jp.pritedor.tour.presentation.base.BasePresenter;
import jp.pritedor.tour.util.DateUtils;

public final class InformationItem extends BasePresenter {
    public InformationItem(Information information) {
        this.insertDate = DateUtils.toDate(information.insertDate);
        this.message = information.message;
        this.flag = information.flag;
        // Every item starts collapsed. insertDate goes through DateUtils.toDate, and message and
        // flag are copied as they are.
        this.expanded = false;
    }
    public Date insertDate;
    public String message;
    public boolean flag;
    public boolean expanded;
    /** True for the first message of a day, which shows the date above it. */
    public boolean groupStart;
}
