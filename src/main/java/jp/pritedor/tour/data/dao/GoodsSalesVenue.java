/*
 * A plain model for one goods sales venue row, built either empty for the table mapper or from a
 * SalesVenue response.
 */
package jp.pritedor.tour.data.dao;

import jp.pritedor.tour.data.response.ConcertStageResponse.SalesVenue;

public class GoodsSalesVenue {

    public String id;
    public String name;
    public String concertStageId;

    public GoodsSalesVenue() {

    }

    /**
     * Copies the response's salesVenueId, name and localName into id, name and concertStageId, in
     * that order.
     */
    public GoodsSalesVenue(SalesVenue response) {
        this.id = response.salesVenueId;
        this.name = response.name;
        this.concertStageId = response.localName;
    }

}
