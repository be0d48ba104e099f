/*
 * Holds one sales schedule, either empty or copied field by field from a SalesSchedule response.
 * ScheduleIdPredicate and ScheduleRemovalConsumer both key on its id.
 */
package jp.pritedor.tour.data.dao;

import java.io.Serializable;

import jp.pritedor.tour.data.response.ConcertStageResponse.SalesSchedule;

/**
 * One GoodsSalesDate row: a sales schedule of a venue. Times are epoch seconds.
 */
public class Station implements Serializable {
    public String id;

    public long salesDate;
    /**
     * openingTime and salesEndTime are boxed, so unlike the other times they can be null.
     */
    public Long openingTime;
    public long startCheckinTime;
    public long endCheckinTime;
    public long salesStartTime;
    public Long salesEndTime;
    public boolean presalesFlag;
    public String venueId;

    public Station() {
    }

    /**
     * The caller puts the venue id into salesVenueId before this copies it into venueId.
     */
    public Station(SalesSchedule schedule) {
        // salesScheduleId becomes id, the value by which the schedule is later matched and
        // deleted.
        this.id = schedule.salesScheduleId;
        this.salesDate = schedule.salesDate;
        this.openingTime = schedule.openingTime;
        this.startCheckinTime = schedule.startCheckinTime;
        this.endCheckinTime = schedule.endCheckinTime;
        this.salesStartTime = schedule.salesStartTime;
        this.salesEndTime = schedule.salesEndTime;
        this.presalesFlag = schedule.presalesFlag;
        this.venueId = schedule.salesVenueId;
    }
}
