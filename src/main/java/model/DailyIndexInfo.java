package model;

/**
 * One life index of a city for one day, such as the UV or the running index. The life index page
 * lists the entries whose day contains the current time.
 */
public class DailyIndexInfo {
    /**
     * Start of the day the index is for, in ms since the epoch; the entry is current for the
     * following 24 hours.
     */
    public final long date;
    /**
     * Drawable shown next to the index.
     */
    public final int iconResId;
    /**
     * Name of the index, for example "UV Index".
     */
    public final String name;
    /**
     * Level or value of the index as the data source gives it, for example "High".
     */
    public final String value;
    /**
     * Advice text of the index, shown under the value in the life index details.
     */
    public final String description;

    public DailyIndexInfo(long date, int iconResId, String name, String value, String description) {
        this.date = date;
        this.iconResId = iconResId;
        this.name = name;
        this.value = value;
        this.description = description;
    }
}
