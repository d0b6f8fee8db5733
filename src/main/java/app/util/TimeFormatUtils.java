package app.util;

import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Remaining-time texts and the server's date-time strings.
 */
public class TimeFormatUtils {

    /**
     * 5400000 ms gives "1小时30分".
     */
    public static String formatHours(long millis) {
        long minutes = millis / (60 * 1000);
        return (minutes / 60) + "小时" + (minutes % 60) + "分";
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" into epoch milliseconds.
     */
    public static long parseTimeToMillis(String dateTime) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(dateTime).getTime();
    }

    /**
     * Writes days, hours, minutes and seconds, two digits each, into the four views.
     */
    public static void formatCountdown(int totalSeconds, TextView day, TextView hour, TextView minute, TextView second) {
        day.setText(String.format(Locale.CHINA, "%02d", totalSeconds / 86400));
        hour.setText(String.format(Locale.CHINA, "%02d", totalSeconds % 86400 / 3600));
        minute.setText(String.format(Locale.CHINA, "%02d", totalSeconds % 3600 / 60));
        second.setText(String.format(Locale.CHINA, "%02d", totalSeconds % 60));
    }
}
