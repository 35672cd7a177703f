package app.weather.animation;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the main screen layout (fragment_main): the banner, the four toolbar buttons, the page
 * navigator, the city pager, the toolbar with the location icon and the city name.
 */
public final class FragmentMainBinding {
    public final ConstraintLayout root;
    public final Object bannerAdsLayout;
    public final Object alertButton;
    public final Object menuButton;
    public final Object settingsButton;
    public final Object widgetButton;
    public final Object navigator;
    public final Object viewPager;
    public final Object toolbar;
    /**
     * Shown only for the city that follows the device location.
     */
    public final Object locationIcon;
    public final Object titleView;

    public FragmentMainBinding(ConstraintLayout root, Object bannerAdsLayout, Object alertButton, Object menuButton,
                               Object settingsButton, Object widgetButton, Object navigator, Object viewPager,
                               Object toolbar, Object locationIcon, Object titleView) {
        this.root = root;
        this.bannerAdsLayout = bannerAdsLayout;
        this.alertButton = alertButton;
        this.menuButton = menuButton;
        this.settingsButton = settingsButton;
        this.widgetButton = widgetButton;
        this.navigator = navigator;
        this.viewPager = viewPager;
        this.toolbar = toolbar;
        this.locationIcon = locationIcon;
        this.titleView = titleView;
    }
}
