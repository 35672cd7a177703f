package androidx.work.impl.model;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import app.layoutids.ViewIds;
import fenvaro.app.weather.weather_01.cos_view.MainPrecipitationItemBarView;

/**
 * Views of one column of the precipitation screen (fragment_precipitation_item): a the root, b the
 * date, c the precipitation bar, d the time or weekday. The screen also includes the layout once
 * per list as its baseline, with the bar hidden.
 */
public final class l_2 {
    public final View a;
    public final Object b;
    public final Object c;
    public final Object d;

    public l_2(View a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /**
     * Throws naming the first view that is missing.
     */
    public static l_2 b(View root) {
        int id = ViewIds.fg_precipitation_tv_date;
        View date = ViewBindings.findChildViewById(root, id);
        if (date != null) {
            id = ViewIds.fg_precipitation_MainPrecipitationItemBarView;
            MainPrecipitationItemBarView bar = (MainPrecipitationItemBarView) ViewBindings.findChildViewById(root, id);
            if (bar != null) {
                id = ViewIds.fg_precipitation_tv_time;
                View time = ViewBindings.findChildViewById(root, id);
                if (time != null) {
                    return new l_2(root, date, bar, time);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
