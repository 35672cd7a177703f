package app.weather.holder;

/**
 * Holds the root and three views of one layout: a weather card with its more button,
 * container and title, the theme screen's tabs, pager and toolbar, the air quality map with its
 * buttons and map view.
 */
public final class ThreeViewBinding {
    public final Object root;
    public final Object firstView;
    public final Object secondView;
    public final Object thirdView;

    public ThreeViewBinding(Object root, Object firstView, Object secondView, Object thirdView) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }
}
