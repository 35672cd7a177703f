package app.gift;

/**
 * One promoted (gift) app of the promotion list: its package and its title.
 */
public final class AdItem {
    public String packageName;
    public String title;

    public AdItem(String packageName, String title) {
        this.packageName = packageName;
        this.title = title;
    }
}
