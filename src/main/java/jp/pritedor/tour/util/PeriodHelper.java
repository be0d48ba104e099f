/*
 * Maps epoch seconds to a period key, the Japan-time start of that day, using
 * DateUtils.truncateToDay and the current server time.
 */
package jp.pritedor.tour.util;

/**
 * 期間（日本時間の日付）Utils.
 */
public final class PeriodHelper {

    private PeriodHelper() {
    }

    /**
     * 今日の期間.
     */
    public static long currentPeriod() {
        return parsePeriod(DateUtils.serverTime());
    }

    /**
     * 日時（秒）の期間: the start of its day, so two times on the same day give the same value.
     */
    public static long parsePeriod(long seconds) {
        return DateUtils.truncateToDay(seconds);
    }
}
