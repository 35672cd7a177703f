package app.precipitation;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import app.layoutids.ViewIds;
import fenvaro.app.weather.weather_01.cos_view.MainPrecipitationItemBarView;

/**
 * Views of one column of the precipitation screen (fragment_precipitation_item): the root, the
 * date, the precipitation bar, and the time or weekday. The screen also includes the layout once
 * per list as its baseline, with the bar hidden.
 */
public final class PrecipitationItemBinding {
    public final View root;
    public final Object date;
    public final Object bar;
    public final Object time;

    public PrecipitationItemBinding(View root, Object date, Object bar, Object time) {
        this.root = root;
        this.date = date;
        this.bar = bar;
        this.time = time;
    }

    /**
     * Throws naming the first view that is missing.
     */
    public static PrecipitationItemBinding bind(View root) {
        int id = ViewIds.fg_precipitation_tv_date;
        View date = ViewBindings.findChildViewById(root, id);
        if (date != null) {
            id = ViewIds.fg_precipitation_MainPrecipitationItemBarView;
            MainPrecipitationItemBarView bar = (MainPrecipitationItemBarView) ViewBindings.findChildViewById(root, id);
            if (bar != null) {
                id = ViewIds.fg_precipitation_tv_time;
                View time = ViewBindings.findChildViewById(root, id);
                if (time != null) {
                    return new PrecipitationItemBinding(root, date, bar, time);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
