/*
 * Binds the day or the night block of a daily details page to fields. bind looks up each required
 * child under the given root in a fixed order and builds the holder only once all nine are found;
 * the constructor stores its arguments without checks. Only temperature is typed as a TextView and
 * root as a View, the rest are kept as Object, so callers cast them to the type they need.
 */
package animation;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.layoutids.ViewIds;

/**
 * Views of the day or the night block of a daily details page (fragment_daily_details_page_day,
 * included twice): title, icon, sun bridge with sunrise and sunset, temperature, summary, detail
 * text and the container of the detail rows.
 */
public final class DayNightBinding {
    public final View root;
    public final Object title;
    public final Object icon;
    public final Object sunView;
    public final Object sunrise;
    public final Object sunset;
    public final TextView temperature;
    public final Object summary;
    public final Object detail;
    public final Object detailContainer;

    public DayNightBinding(View root, Object title, Object icon, Object sunView, Object sunrise, Object sunset,
                           TextView temperature, Object summary, Object detail, Object detailContainer) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.sunView = sunView;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.temperature = temperature;
        this.summary = summary;
        this.detail = detail;
        this.detailContainer = detailContainer;
    }

    /**
     * Throws naming the first view that is missing.
     */
    public static DayNightBinding bind(View root) {
        // id always holds the id being looked up, and each later step overwrites it only after the
        // previous view was found, so when a lookup returns null the exception at the end names
        // exactly that view.
        int id = ViewIds.fg_daily_page_tv_title;
        View title = ViewBindings.findChildViewById(root, id);
        if (title != null) {
            id = ViewIds.fg_daily_page_WeatherIconImageView;
            View icon = ViewBindings.findChildViewById(root, id);
            if (icon != null) {
                id = ViewIds.fg_daily_page_MainSunBridgeView;
                View sunView = ViewBindings.findChildViewById(root, id);
                if (sunView != null) {
                    id = ViewIds.fg_daily_page_tv_sunrise;
                    View sunrise = ViewBindings.findChildViewById(root, id);
                    if (sunrise != null) {
                        id = ViewIds.fg_daily_page_tv_sunset;
                        View sunset = ViewBindings.findChildViewById(root, id);
                        if (sunset != null) {
                            id = ViewIds.fg_daily_page_tv_temp;
                            // Casting a null result succeeds, so a missing temperature view still
                            // reaches the null check below.
                            TextView temperature = (TextView) ViewBindings.findChildViewById(root, id);
                            if (temperature != null) {
                                id = ViewIds.fg_daily_page_tv_summary;
                                View summary = ViewBindings.findChildViewById(root, id);
                                if (summary != null) {
                                    id = ViewIds.fg_daily_page_tv_detail;
                                    View detail = ViewBindings.findChildViewById(root, id);
                                    if (detail != null) {
                                        id = ViewIds.fg_daily_div_item;
                                        View container = ViewBindings.findChildViewById(root, id);
                                        if (container != null) {
                                            // Reached only when all nine lookups succeeded; the
                                            // root passed in is stored as given.
                                            return new DayNightBinding(root, title, icon, sunView, sunrise, sunset,
                                                    temperature, summary, detail, container);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here; getResourceName turns the id of the missing
        // view into its resource name for the message, so a missing sunset view reports the name
        // of fg_daily_page_tv_sunset.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
