/*
 * Holds a day header's title and subtitle, which StickyHeaderDecoration copies into its pinned
 * header.
 */
package app.daily;

public final class DayHeader {

    public String title;
    public String subtitle;

}
