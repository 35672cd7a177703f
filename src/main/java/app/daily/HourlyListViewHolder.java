/*
 * Wraps one hourly list row. The constructor checks every required child view and keeps the
 * per-row text views, the icon and the title binding in a d0_2 object. It also writes three anchor
 * texts once for the holder. The title child is itself bound through
 * FourViewBinding.bindHourlyDayHeader. If a child is missing, construction fails with a
 * NullPointerException naming the resource ID that was not found.
 */
package app.daily;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.d0_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.layoutids.ViewIds;
import app.ui.holder.ClickableViewHolder;
import fenvaro.app.weather.weather_01.cos_view.WeatherIconImageView;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

public final class HourlyListViewHolder extends ClickableViewHolder {
    /**
     * Filled in the constructor. a holds the feels-like view, b the precipitation view, c the
     * temperature view, d_3 the time view, e_3 the weather icon, and f the title binding.
     */
    public final d0_2 binding;

    /**
     * The three strings go into the anchor text views. They are set only here, not per bound row,
     * so they stay the same for the holder's whole life.
     */
    public HourlyListViewHolder(View item, String timeText, String temperatureText, String precipitationText) {
        super(item);
        // id always holds the ID currently being checked. When a check fails, control drops to the
        // end with id still naming the missing view.
        int id = ViewIds.fg_hourly_list_item_div_precipitation;
        // The two container layouts and the two image views are only checked for presence and are
        // not kept.
        if ((ConstraintLayout) ViewBindings.findChildViewById(item, id) != null) {
            id = ViewIds.fg_hourly_list_item_div_temp;
            if ((ConstraintLayout) ViewBindings.findChildViewById(item, id) != null) {
                id = ViewIds.fg_hourly_list_item_iv_more;
                if ((CachedImageView) ViewBindings.findChildViewById(item, id) != null) {
                    id = ViewIds.fg_hourly_list_item_iv_precipitation;
                    if ((CachedImageView) ViewBindings.findChildViewById(item, id) != null) {
                        id = ViewIds.fg_hourly_list_item_tv_feels_like;
                        FontScaleTextView feelsLikeView = (FontScaleTextView) ViewBindings.findChildViewById(item, id);
                        if (feelsLikeView != null) {
                            id = ViewIds.fg_hourly_list_item_tv_precipitation;
                            FontScaleTextView precipitationView = (FontScaleTextView) ViewBindings.findChildViewById(item, id);
                            if (precipitationView != null) {
                                id = ViewIds.fg_hourly_list_item_tv_precipitation_ANCHOR;
                                // Each anchor is found as a FontScaleTextView but held as a
                                // TextView, since only setText is called on it.
                                TextView precipitationAnchor = (FontScaleTextView) ViewBindings.findChildViewById(item, id);
                                if (precipitationAnchor != null) {
                                    id = ViewIds.fg_hourly_list_item_tv_temp;
                                    FontScaleTextView temperatureView = (FontScaleTextView) ViewBindings.findChildViewById(item, id);
                                    if (temperatureView != null) {
                                        id = ViewIds.fg_hourly_list_item_tv_temp_ANCHOR;
                                        TextView temperatureAnchor = (FontScaleTextView) ViewBindings.findChildViewById(item, id);
                                        if (temperatureAnchor != null) {
                                            id = ViewIds.fg_hourly_list_item_tv_time;
                                            FontScaleTextView timeView = (FontScaleTextView) ViewBindings.findChildViewById(item, id);
                                            if (timeView != null) {
                                                id = ViewIds.fg_hourly_list_item_tv_time_ANCHOR;
                                                TextView timeAnchor = (FontScaleTextView) ViewBindings.findChildViewById(item, id);
                                                if (timeAnchor != null) {
                                                    id = ViewIds.fg_hourly_list_item_WeatherIconImageView;
                                                    WeatherIconImageView weatherIcon = (WeatherIconImageView) ViewBindings.findChildViewById(item, id);
                                                    if (weatherIcon != null) {
                                                        id = ViewIds.fg_hourly_list_title;
                                                        View title = ViewBindings.findChildViewById(item, id);
                                                        if (title != null) {
                                                            // The title is a nested layout, bound separately so
                                                            // its views are reachable through the f field.
                                                            FourViewBinding titleBinding = FourViewBinding.bindHourlyDayHeader(title);
                                                            // The row's root view must be a ConstraintLayout,
                                                            // otherwise this cast throws ClassCastException.
                                                            ConstraintLayout root = (ConstraintLayout) item;
                                                            d0_2 itemBinding = new d0_2(0);
                                                            itemBinding.a = feelsLikeView;
                                                            itemBinding.b = precipitationView;
                                                            itemBinding.c = temperatureView;
                                                            itemBinding.d_3 = timeView;
                                                            itemBinding.e_3 = weatherIcon;
                                                            itemBinding.f = titleBinding;
                                                            binding = itemBinding;
                                                            // These are the only writes to the anchor views in
                                                            // this class.
                                                            timeAnchor.setText(timeText);
                                                            temperatureAnchor.setText(temperatureText);
                                                            precipitationAnchor.setText(precipitationText);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check failed. The message then carries the resource name of that ID.
        String message = "Missing required view with ID: "
                .concat(item.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
