package app.weather.jma;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A JMA list row that also carries a one-line description. The lists hold only rows of this
 * class, so the views that show the short form can read them as EarthquakeItem.
 */
public class ReportItem extends EarthquakeItem {
    public final String description;

    public ReportItem(String title, String time, String url, String description) {
        super(title, time, url);
        this.description = description;
    }

    /**
     * "2024-01-01T16:10:00+09:00" becomes "2024/01/01 16:10", in the time zone the source wrote.
     * A time in any other form, or null, is returned unchanged.
     */
    public static String formatTime(String time) {
        if (time == null || time.length() < 16) {
            return time;
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US).parse(time.substring(0, 16));
            return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(date);
        } catch (ParseException e) {
            return time;
        }
    }
}
