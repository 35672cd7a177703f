/*
 * Binds one daily row: it looks up the date and weekday texts and the day and night sub-layouts,
 * throwing when any of them is missing, and stores them in an OverlayPermissionViewHolder that
 * WeatherListAdapter fills for each item.
 */
package app.daily;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.q4;
import androidx.viewbinding.ViewBindings;

import app.layoutids.ViewIds;
import app.ui.holder.ClickableViewHolder;
import app.ui.holder.OverlayPermissionViewHolder;

import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

public final class DailyViewHolder extends ClickableViewHolder {

    public final OverlayPermissionViewHolder binding;

    public DailyViewHolder(View rootView, String widestRangeText, String widestTempText) {
        super(rootView);

        int id;
        // Lookups are nested, so the first missing id stops the chain and is reported by the throw
        // at the end.
        FontScaleTextView dateText = (FontScaleTextView) ViewBindings.findChildViewById(rootView, id = ViewIds.fg_daily_list_tv_date);
        if (dateText != null) {
            FontScaleTextView width = (FontScaleTextView) ViewBindings.findChildViewById(rootView, id = ViewIds.fg_daily_list_tv_week);
            if (width != null) {
                View dayRoot = ViewBindings.findChildViewById(rootView, id = ViewIds.fragment_daily_list_item_data_day);
                if (dayRoot != null) {
                    q4 dayView = q4.a(dayRoot);
                    View nightRoot = ViewBindings.findChildViewById(rootView, id = ViewIds.fragment_daily_list_item_data_night);
                    if (nightRoot != null) {
                        q4 nightView = q4.a(nightRoot);
                        // The row root must be a LinearLayout, or this cast throws.
                        LinearLayout rootLayout = (LinearLayout) rootView;
                        // The f and d_3 fields get the widest strings once; WeatherListAdapter's
                        // binding writes other fields of these sub-layouts, so these texts stay
                        // for the holder's lifetime.
                        binding = new OverlayPermissionViewHolder(dateText, width, dayView, nightView);

                        ((FontScaleTextView) dayView.f).setText(widestRangeText);
                        ((FontScaleTextView) dayView.d_3).setText(widestTempText);

                        ((FontScaleTextView) nightView.f).setText(widestRangeText);
                        ((FontScaleTextView) nightView.d_3).setText(widestTempText);
                        return;
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
