/*
 * Nests one VenueRoute per sales venue under the concert record. success is stored as passed and
 * is not derived from whether sections is empty, and the lists are kept by reference.
 */
package jp.pritedor.tour.domain.model;

import java.util.List;

import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.GoodsSalesVenue;
import jp.pritedor.tour.data.dao.Station;

/**
 * The sales schedule: the concert stage and, per sales venue, its sales dates.
 */
public final class MapRoute {
    public boolean success;
    public AppInformationRecord concert;
    public List<VenueRoute> sections;

    public MapRoute(boolean success, AppInformationRecord concert, List<VenueRoute> sections) {
        this.success = success;
        this.concert = concert;
        this.sections = sections;
    }

    /**
     * Ties one GoodsSalesVenue to its Station rows, which are that venue's sales dates. It is
     * static, so it needs no enclosing MapRoute.
     */
    public static final class VenueRoute {
        public GoodsSalesVenue venue;
        public List<Station> stations;

        public VenueRoute(GoodsSalesVenue venue, List<Station> stations) {
            this.venue = venue;
            this.stations = stations;
        }
    }
}
