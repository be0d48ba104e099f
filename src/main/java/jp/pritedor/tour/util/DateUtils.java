/*
 * Converts epoch-second timestamps into dates, "HH:mm" texts and day bounds, always in the Japan
 * time zone with the Japanese locale. Formatting goes through createFormat, and the day bounds
 * come from truncateToDay, so every method uses the same zone.
 */
package jp.pritedor.tour.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日時Utils. All times are epoch seconds and are shown in Japan time.
 */
public final class DateUtils {
    /**
     * Both createFormat and truncateToDay use this zone, so the time texts and the day bounds
     * agree on where a day starts.
     */
    private static final TimeZone ZONE = TimeZone.getTimeZone("Japan");

    private DateUtils() {
    }

    /**
     * 日本時間の書式.
     *
     * @param pattern 書式
     * @return 書式
     */
    public static SimpleDateFormat createFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.JAPAN);
        format.setTimeZone(ZONE);
        return format;
    }

    /**
     * 秒をDateへ変換.
     */
    public static Date toDate(long seconds) {
        return new Date(seconds * 1000);
    }

    /**
     * 時刻文字列 "HH:mm". For example 0 gives "09:00".
     */
    public static String toTimeText(long seconds) {
        return createFormat("HH:mm").format(toDate(seconds));
    }

    /**
     * 時刻文字列 "HH:mm"; null gives "".
     */
    public static String format(Long seconds) {
        return seconds == null ? "" : toTimeText(seconds);
    }

    /**
     * 現在時刻（秒）.
     */
    public static long serverTime() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * その日の0時（秒）.
     */
    public static long truncateToDay(long seconds) {
        // The calendar works in Japan time, so a moment at 15:30 Japan time keeps its Japanese
        // date and is set to 00:00:00.000 before it is turned back into seconds.
        Calendar calendar = Calendar.getInstance(ZONE, Locale.JAPAN);
        calendar.setTimeInMillis(seconds * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * その日の23:59:59（秒）.
     */
    public static long endOfDay(long seconds) {
        // 24 * 60 * 60 - 1 = 86399 seconds after midnight, which is the last whole second of that
        // day.
        return truncateToDay(seconds) + 24 * 60 * 60 - 1;
    }
}
