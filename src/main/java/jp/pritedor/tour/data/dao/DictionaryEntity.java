/*
 * Plain record for one Dictionary row, read and written by DictionaryTable. id is assigned by
 * SQLite on insert, so a new instance keeps id 0 until it is loaded from a row.
 */
package jp.pritedor.tour.data.dao;

public class DictionaryEntity {

    public int id;

    /**
     *  URL
     */
    public String url;

    public long updateTime;

    public long updateTimeBefore;

    public DictionaryEntity() {
    }

    public DictionaryEntity(String url, long updateTime) {
        this.url = url;
        this.updateTime = updateTime;
    }
}
