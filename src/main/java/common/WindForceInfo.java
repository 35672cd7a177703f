package common;

/**
 * One row of the wind force table: the class number, the class name (a string resource id) and
 * its speed range as text in the chosen unit.
 */
public final class WindForceInfo {
    public final int level;
    public final int title;
    public final String subTitle;

    public WindForceInfo(int level, int title, String subTitle) {
        this.level = level;
        this.title = title;
        this.subTitle = subTitle;
    }
}
