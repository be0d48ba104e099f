/*
 * Holds the stage record and its venues' Station rows with a success flag. All three are stored as
 * passed, and nothing here checks that record or stations is non-null when success is true.
 */
package jp.pritedor.tour.domain.model;

import java.util.List;

import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.Station;

/**
 * The concert stage with the sales schedules of its venues; success is false when none is stored.
 */
public final class TourListResult {
    public boolean success;
    public AppInformationRecord record;
    public List<Station> stations;

    public TourListResult(boolean success, AppInformationRecord record, List<Station> stations) {
        this.success = success;
        this.record = record;
        this.stations = stations;
    }
}
