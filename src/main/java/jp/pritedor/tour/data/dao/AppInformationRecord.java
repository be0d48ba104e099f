/*
 * Holds the schedule of one concert stage as plain public fields and can be built straight from a
 * ConcertStageResponse.ConcertStage; being Serializable, it can be passed whole through Java
 * serialization.
 */
package jp.pritedor.tour.data.dao;

import java.io.Serializable;

import jp.pritedor.tour.data.response.ConcertStageResponse;

public class AppInformationRecord implements Serializable {
    public String title;
    public String subtitle;
    public long startTime;
    public long endTime;
    public long openTime;
    public long closeTime;
    public String imageName;
    public String thumbnailName;
    public String venueName;
    public String address;
    public String phoneNumber;
    public long capacity;
    public long createdAt;
    public long updatedAt;
    public long sortOrder;
    public long idValue;
    public long version;

    public AppInformationRecord() {
    }

    /**
     * Copies fourteen fields by direct assignment, each source field going to the target shown
     * beside it; sortOrder, idValue and version are not set and keep the default 0. A null
     * concertStage throws NullPointerException.
     */
    public AppInformationRecord(ConcertStageResponse.ConcertStage concertStage) {
        title = concertStage.concertStageId;
        subtitle = concertStage.tourTitle;
        startTime = concertStage.startDate;
        endTime = concertStage.endDate;
        openTime = concertStage.publishStartDatetime;
        closeTime = concertStage.publishEndDatetime;
        imageName = concertStage.foregroundColor;
        thumbnailName = concertStage.backgroundColor;
        venueName = concertStage.beforeImageFileName;
        address = concertStage.checkinImageFileName;
        phoneNumber = concertStage.afterImageFileName;
        capacity = concertStage.beforeImageUpdateDate;
        createdAt = concertStage.checkinImageUpdateDate;
        updatedAt = concertStage.afterImageUpdateDate;
    }
}
