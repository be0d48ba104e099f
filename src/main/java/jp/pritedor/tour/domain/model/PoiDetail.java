/*
 * Bundles the checked-in venue, its schedule row and its stage record with a success flag. The
 * constructor stores all four as given and checks none of them, so read success before the others.
 */
package jp.pritedor.tour.domain.model;

import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.GoodsSalesVenue;
import jp.pritedor.tour.data.dao.Station;

/**
 * The venue and sales schedule a user is checked in to, with the concert stage they belong to.
 */
public final class PoiDetail {
    public boolean success;
    public GoodsSalesVenue detail;
    public Station station;
    public AppInformationRecord record;

    public PoiDetail(boolean success, GoodsSalesVenue detail, Station station, AppInformationRecord record) {
        this.success = success;
        this.detail = detail;
        this.station = station;
        this.record = record;
    }
}
