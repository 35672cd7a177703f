package info;

/**
 * An immutable pair of values, e.g. the package name and feedback e-mail that the rate dialog
 * uses, or hourly and daily forecast lists.
 */
public final class AppInfo {
    public final Object first;
    public final Object second;

    public AppInfo(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
