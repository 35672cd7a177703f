package pagehelper;

/**
 * One card of the air quality page. AirQualityPageHelper passes the page's events to each card:
 * the city shown, changed city data, the page being shown or hidden, and the text style.
 */
public abstract class BaseCard {
    /**
     * True while the page is shown; set before onResume and cleared before onPause.
     */
    public boolean resumed;

    /**
     * City data changed: index is the city, flags the changed data bits (64 air quality).
     */
    public abstract void onDataChanged(int index, int flags);

    public abstract void onResume();

    public abstract void onPause();

    /**
     * The page now shows the city with this id.
     */
    public abstract void setPageIndex(int pageIndex);

    /**
     * Scales the text by fontScale and colours it with the main and secondary text colours.
     */
    public abstract void onScrolled(float fontScale, int mainColor, int subColor);
}
