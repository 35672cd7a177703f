package data;

/**
 * One weather alert (warning) for a city, as shown in the alert list, the alert dialog and the
 * alert notification. Times are epoch milliseconds, 0 when unknown.
 */
public class AlertData {
    /**
     * Source id of the alert, passed on as the "dataId" intent extra.
     */
    public String id;
    public String title;
    /**
     * Full alert text.
     */
    public String text;
    public String description;
    /**
     * Short summary, shown where the description is empty.
     */
    public String summary;
    /**
     * Notification sub text.
     */
    public String subText;
    /**
     * Area the alert applies to.
     */
    public String area;
    /**
     * Issuing agency.
     */
    public String source;
    /**
     * Severity color (ARGB); 0 leaves the icon untinted.
     */
    public int color;
    public long issuedAt;
    public long startTime;
    public long endTime;
    public long expiresAt;
}
