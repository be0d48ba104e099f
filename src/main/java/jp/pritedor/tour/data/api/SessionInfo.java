/*
 * A plain holder for one push notification. The constructor copies all five values into public
 * fields in parameter order and checks none of them.
 */
package jp.pritedor.tour.data.api;

/**
 * プッシュ通知の内容.
 */
public class SessionInfo {
    /**
     * 1 means a goods item sold out.
     */
    public int type;
    public String title;
    public String message;
    /**
     * null when the push names no sales schedule.
     */
    public String salesScheduleId;
    public String goodsId;

    public SessionInfo(int type, String title, String message, String salesScheduleId, String goodsId) {
        this.type = type;
        this.title = title;
        this.message = message;
        this.salesScheduleId = salesScheduleId;
        this.goodsId = goodsId;
    }
}
