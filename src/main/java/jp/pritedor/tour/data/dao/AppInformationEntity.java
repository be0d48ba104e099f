/*
 * A mutable row holder: the empty constructor leaves every update date at 0 and isEnableSmartAR
 * false until a caller or the database layer fills them in.
 */
package jp.pritedor.tour.data.dao;

/**
 * The single AppInformation row: the update dates last seen from the server. The id is assigned by
 * AUTOINCREMENT on insert.
 */
public class AppInformationEntity {
    public long id;

    public long concertUpdateDate;
    public long goodsUpdateDate;
    public long categoryUpdateDate;
    public long salesScheduleUpdateDate;
    public long salesVenueUpdateDate;
    public long informationUpdateDate;
    public long dictionaryUpdateDate;
    public long appVersionUpdateDate;
    public long qaUpdateDate;
    public long manualUpdateDate;
    public boolean isEnableSmartAR;

    public AppInformationEntity() {
    }
}
