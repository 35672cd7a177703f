package app.weather.jma;

/**
 * One row of a JMA list (press reports, earthquakes): a title, the time as the agency wrote it
 * and, for press reports, the page with the full text.
 */
public class EarthquakeItem {
    public final String title;
    /**
     * Time as given by the source, for example "2024-01-01T16:10:00+09:00".
     */
    public final String time;
    /**
     * Address of the report page; null when the row opens nothing.
     */
    public final String url;

    public EarthquakeItem(String title, String time, String url) {
        this.title = title;
        this.time = time;
        this.url = url;
    }
}
