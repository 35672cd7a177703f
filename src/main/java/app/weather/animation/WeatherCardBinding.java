/*
 * Holds the views of one current-weather card of the preview and builds them with bind. bind looks
 * up eight child views one after another, each only after the previous one was found, and returns
 * a binding with all of them plus the root, or throws naming the first missing view. The fields
 * are final, so a binding is fixed once made.
 */
package app.weather.animation;

import android.view.View;
import android.view.ViewGroup;

import fenvaro.app.weather.weather_01.cos_view.WeatherIconImageView;
import fenvaro.lib.weather.ui_component.cos_view.radio.TickRadioButtonTickVer;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import app.layoutids.ViewIds;

/**
 * A current-weather card of the data source preview (fragment_preview_item): the source's tick
 * and the area that selects it, the source name, the icon, temperature, description and range,
 * and the container of the detail rows (fragment_preview_item_data).
 */
public final class WeatherCardBinding {
    /**
     * Passed in by the caller and not looked up; the other fields are its children.
     */
    public final View root;
    public final TickRadioButtonTickVer tickButton;
    public final View selectArea;
    public final FontScaleTextView sourceText;
    public final WeatherIconImageView weatherIcon;
    public final FontScaleTextView temperatureText;
    public final FontScaleTextView descriptionText;
    public final FontScaleTextView temperatureRange;
    /**
     * A ViewGroup because it holds the detail rows; the lookup's cast fails with
     * ClassCastException if a view that is not a group has this ID.
     */
    public final ViewGroup dataContainer;

    public WeatherCardBinding(View root, TickRadioButtonTickVer tickButton, View selectArea,
                              FontScaleTextView sourceText, WeatherIconImageView weatherIcon,
                              FontScaleTextView temperatureText, FontScaleTextView descriptionText,
                              FontScaleTextView temperatureRange, ViewGroup dataContainer) {
        this.root = root;
        this.tickButton = tickButton;
        this.selectArea = selectArea;
        this.sourceText = sourceText;
        this.weatherIcon = weatherIcon;
        this.temperatureText = temperatureText;
        this.descriptionText = descriptionText;
        this.temperatureRange = temperatureRange;
        this.dataContainer = dataContainer;
    }

    /**
     * Throws naming the first view that is missing.
     */
    public static WeatherCardBinding bind(View root) {
        // Lookup order is tick, select area, source name, icon, temperature, description, range,
        // data container. Changing the order changes which ID the error names when several views
        // are missing.
        int id = ViewIds.fg_preview_item_TickRadioButtonTickVer;
        TickRadioButtonTickVer tick = (TickRadioButtonTickVer) ChildViewFinder.findChildViewById(id, root);
        if (tick != null) {
            id = ViewIds.fg_preview_item_div_select;
            View select = ChildViewFinder.findChildViewById(id, root);
            if (select != null) {
                id = ViewIds.fg_preview_item_tv_source;
                FontScaleTextView source = (FontScaleTextView) ChildViewFinder.findChildViewById(id, root);
                if (source != null) {
                    id = ViewIds.fg_preview_item_WeatherIconImageView;
                    WeatherIconImageView icon = (WeatherIconImageView) ChildViewFinder.findChildViewById(id, root);
                    if (icon != null) {
                        id = ViewIds.fg_preview_item_tv_temp;
                        FontScaleTextView temperature = (FontScaleTextView) ChildViewFinder.findChildViewById(id, root);
                        if (temperature != null) {
                            id = ViewIds.fg_preview_item_tv_des;
                            FontScaleTextView description = (FontScaleTextView) ChildViewFinder.findChildViewById(id, root);
                            if (description != null) {
                                // For example, if the six views before this point are found but
                                // the range is not, id stays fg_preview_item_tv_temp_range, the
                                // data container is never looked up, and the message names the
                                // range.
                                id = ViewIds.fg_preview_item_tv_temp_range;
                                FontScaleTextView range = (FontScaleTextView) ChildViewFinder.findChildViewById(id, root);
                                if (range != null) {
                                    id = ViewIds.fg_preview_item_div_data;
                                    ViewGroup data = (ViewGroup) ChildViewFinder.findChildViewById(id, root);
                                    if (data != null) {
                                        return new WeatherCardBinding(root, tick, select, source, icon, temperature,
                                                description, range, data);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; getResourceName gives the resource name of id for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
