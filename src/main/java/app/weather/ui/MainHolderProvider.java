/*
 * Builds one RecyclerView holder per call for a card on the main weather screen, always of the
 * single view type fixed at construction. The constructor stores the host fragment, inflater,
 * parent list and view type, and sizes the provider's capacity from the span count. create then
 * picks a branch by view type. Most branches inflate a layout, look up each required child view in
 * turn, wrap the found views in a binding object and pass it, with the host's activity, to the
 * matching holder class. Cases 4, 8, 10, 11, 12 and 13 instead share
 * WeatherCardHolder.inflateBinding and differ only in the holder arguments and in small view
 * tweaks.
 */
package app.weather.ui;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import airquality.AirQualityCard;
import app.layoutids.ColorIds;
import app.layoutids.LayoutIds;
import app.layoutids.ViewIds;
import app.daily.FourViewBinding;
import app.weather.holder.AlertCardHolder;
import app.weather.holder.CardViewHolder;
import app.weather.holder.CurrentWeatherHolder;
import app.weather.holder.DailyForecastHolder;
import app.weather.holder.HourlyForecastCard;
import app.weather.holder.JmaMapCardHolder;
import app.weather.holder.MainFragment;
import app.weather.holder.PrecipitationCard;
import app.weather.holder.ShortcutHolder;
import app.weather.holder.ThreeViewBinding;
import app.weather.holder.WeatherCardHolder;
import app.weather.holder.WindCard;
import fenvaro.weather.ui.WeatherPages;
import provider.ItemProvider;
import app.ui.handler.DelayedAction;
import toplayout.FragmentMainHolderTopBinding;
import app.ui.holder.OverlayPermissionViewHolder;

import fenvaro.app.weather.weather_01.MainActivity;
import fenvaro.app.weather.weather_01.cos_view.MainSunBridgeView;
import fenvaro.app.weather.weather_01.cos_view.NativeAdsLayoutW1;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;
import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView;

public final class MainHolderProvider extends ItemProvider {
    /**
     * Fragment whose activity field every branch casts to MainActivity; it is also passed to every
     * holder except ShortcutHolder.
     */
    public final MainFragment host;
    /**
     * Chooses the branch in create; a value with no case of its own falls through to the bottom
     * shortcut card.
     */
    public final int viewType;
    /**
     * Given to inflate so the new views get layout params from the list, while attachToRoot is
     * false so the RecyclerView adds the views itself.
     */
    public final RecyclerView parent;
    public final LayoutInflater inflater;

    public MainHolderProvider(MainFragment host, LayoutInflater inflater, RecyclerView parent, int viewType, int spanCount) {
        super(1);
        this.host = host;
        this.viewType = viewType;
        this.parent = parent;
        this.inflater = inflater;
        // Clamps the span count to at least 1: a span count of 0 or -3 gives capacity 1, while 4
        // stays 4.
        setCapacity(spanCount < 1 ? 1 : spanCount);
    }

    // Inflates the layout for this provider's view type and wraps it in its holder;
    // a missing child view fails with the id's resource name.
    @Override
    public final Object create() {
        // Copies the fields into locals once, and every branch below reads them from here.
        RecyclerView parent = this.parent;
        MainFragment host = this.host;
        LayoutInflater inflater = this.inflater;
        // Handled values are -2, 1 to 8 and 10 to 13; 0, 9 and any other value reach the default
        // branch.
        switch (viewType) {
            case -2:
                {
                    // Throws ClassCastException if the host's activity is not a MainActivity.
                    MainActivity activity = (MainActivity) host.activity;
                    int type = CardViewHolder.VIEW_TYPE;
                    View view = inflater.inflate(LayoutIds.fragment_main_holder_ads, parent, false);
                    int id = ViewIds.NativeAdsLayoutW1;
                    // findChildViewById searches the inflated tree for the id and returns null
                    // when no view has it, so the result is null-checked before use.
                    NativeAdsLayoutW1 adsLayout = (NativeAdsLayoutW1) ViewBindings.findChildViewById(view, id);
                    if (adsLayout == null) {
                        // getResourceName turns the numeric id into its full resource name, so the
                        // message says which view the layout lacks.
                        String resourceName = view.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    // The layout's root must itself be a FrameLayout, or this cast throws
                    // ClassCastException.
                    FrameLayout root = (FrameLayout) view;
                    androidx.work.impl.model.c_2 binding = new androidx.work.impl.model.c_2(8, root, adsLayout);
                    CardViewHolder holder = new CardViewHolder(root, activity, host);
                    // runOnUiThread runs the task at once when already on the UI thread and posts
                    // it otherwise, so off the UI thread the holder can be returned before the
                    // task has run.
                    activity.runOnUiThread(new androidx.work.f0_2(23, holder, binding));
                    return holder;
                }
            case 1:
                {
                    MainActivity activity = (MainActivity) host.activity;
                    int type = HourlyForecastCard.HOLDER_ID;
                    View view = inflater.inflate(LayoutIds.fragment_main_holder_top, parent, false);
                    // Each lookup first stores its id in id, so a failed check leaves that id for
                    // the throw after the nested ifs. For example, with btn_more found but
                    // holder_top_div_main missing, id still holds holder_top_div_main and the
                    // message names it.
                    int id = ViewIds.btn_more;
                    View moreButton = ViewBindings.findChildViewById(view, id);
                    if (moreButton != null) {
                        DelayedAction moreBinding = DelayedAction.bind(moreButton);
                        id = ViewIds.holder_top_div_main;
                        FrameLayout mainContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (mainContainer != null) {
                            id = ViewIds.holder_top_hourly_RecyclerView;
                            RecyclerView hourlyList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (hourlyList != null) {
                                id = ViewIds.holder_tv_title;
                                // The title view only has to exist; it is not kept in the binding.
                                if ((FontScaleTextView) ViewBindings.findChildViewById(view, id) != null) {
                                    // The binding keeps the root, the bound more-button action,
                                    // the main container and the hourly list.
                                    FragmentMainHolderTopBinding binding = new FragmentMainHolderTopBinding((ConstraintLayout) view, moreBinding, mainContainer, hourlyList);
                                    return new HourlyForecastCard(binding, activity, host);
                                }
                            }
                        }
                    }
                    // Reached only when one of the lookups above returned null.
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            case 2:
                {
                    MainActivity activity = (MainActivity) host.activity;
                    int type = DailyForecastHolder.KIND;
                    View view = inflater.inflate(LayoutIds.fragment_main_holder_daily, parent, false);
                    int id = ViewIds.btn_more;
                    View moreButton = ViewBindings.findChildViewById(view, id);
                    if (moreButton != null) {
                        // Follows the same pattern as the hourly card, but with the daily list in
                        // place of the container and list pair.
                        DelayedAction moreBinding = DelayedAction.bind(moreButton);
                        id = ViewIds.holder_daily_RecyclerView;
                        RecyclerView dailyList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (dailyList != null) {
                            id = ViewIds.holder_tv_title;
                            if ((FontScaleTextView) ViewBindings.findChildViewById(view, id) != null) {
                                // FourViewBinding serves several layouts and gets a different
                                // integer argument for each: 17 here, 16 for the current weather
                                // card and 15 for the bottom shortcuts.
                                FourViewBinding binding = new FourViewBinding((ConstraintLayout) view, 17, moreBinding, dailyList);
                                return new DailyForecastHolder(binding, activity, host);
                            }
                        }
                    }
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            case 3:
                {
                    MainActivity activity = (MainActivity) host.activity;
                    int type = CurrentWeatherHolder.VIEW_TYPE_ZERO;
                    View view = inflater.inflate(LayoutIds.fragment_main_holder_current_weather, parent, false);
                    int id = ViewIds.btn_more;
                    View moreButton = ViewBindings.findChildViewById(view, id);
                    if (moreButton != null) {
                        DelayedAction moreBinding = DelayedAction.bind(moreButton);
                        id = ViewIds.holder_current_LinearLayout;
                        LinearLayout currentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (currentLayout != null) {
                            id = ViewIds.holder_tv_title;
                            if ((FontScaleTextView) ViewBindings.findChildViewById(view, id) != null) {
                                FourViewBinding binding = new FourViewBinding((ConstraintLayout) view, 16, moreBinding, currentLayout);
                                // Unlike the sun and moon branch, this CurrentWeatherHolder
                                // constructor also receives the inflater.
                                return new CurrentWeatherHolder(binding, inflater, activity, host);
                            }
                        }
                    }
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            case 4:
                {
                    MainActivity activity = (MainActivity) host.activity;
                    int kind = AlertCardHolder.KIND_ZERO_E;
                    // The same inflateBinding call serves cases 4, 8, 10, 11, 12 and 13. The
                    // holders differ in the page, the boolean and, for AlertCardHolder, the
                    // trailing number they receive.
                    ThreeViewBinding binding = WeatherCardHolder.inflateBinding(inflater, parent);
                    RecyclerView.ViewHolder holder = new AlertCardHolder(binding, WeatherPages.airQualityIndexCard, true, activity, host, 0);
                    int text_color_sub = ColorIds.text_color_sub;
                    // Writes a static field, so each creation of this card resets the gray shared
                    // through AirQualityCard to text_color_sub, taken from this holder's
                    // resources.
                    AirQualityCard.grayColor = holder.itemView.getResources().getColor(text_color_sub);
                    return holder;
                }
            case 5:
                {
                    MainActivity activity = (MainActivity) host.activity;
                    int type = CurrentWeatherHolder.VIEW_TYPE_SUN;
                    View view = inflater.inflate(LayoutIds.fragment_main_holder_sun_moon, parent, false);
                    // The guideline, the four label views and the title are checked for presence
                    // only. The binding keeps the sun bridge view and the four value views.
                    int id = ViewIds.guideline;
                    if ((Guideline) ViewBindings.findChildViewById(view, id) != null) {
                        id = ViewIds.holder_sun_moon_MainSunBridgeView;
                        MainSunBridgeView sunBridgeView = (MainSunBridgeView) ViewBindings.findChildViewById(view, id);
                        if (sunBridgeView != null) {
                            id = ViewIds.holder_sun_moon_tv_moonrise;
                            if ((MarqueeTextView) ViewBindings.findChildViewById(view, id) != null) {
                                id = ViewIds.holder_sun_moon_tv_moonrise_value;
                                FontScaleTextView moonriseValue = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                                if (moonriseValue != null) {
                                    id = ViewIds.holder_sun_moon_tv_moonset;
                                    if ((MarqueeTextView) ViewBindings.findChildViewById(view, id) != null) {
                                        id = ViewIds.holder_sun_moon_tv_moonset_value;
                                        FontScaleTextView moonsetValue = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                                        if (moonsetValue != null) {
                                            id = ViewIds.holder_sun_moon_tv_sunrise;
                                            if ((MarqueeTextView) ViewBindings.findChildViewById(view, id) != null) {
                                                id = ViewIds.holder_sun_moon_tv_sunrise_value;
                                                FontScaleTextView sunriseValue = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                                                if (sunriseValue != null) {
                                                    id = ViewIds.holder_sun_moon_tv_sunset;
                                                    if ((MarqueeTextView) ViewBindings.findChildViewById(view, id) != null) {
                                                        id = ViewIds.holder_sun_moon_tv_sunset_value;
                                                        FontScaleTextView sunsetValue = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                                                        if (sunsetValue != null) {
                                                            id = ViewIds.holder_tv_title;
                                                            if ((FontScaleTextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                androidx.appcompat.widget.d0_2 binding = new androidx.appcompat.widget.d0_2((ConstraintLayout) view,
                                                                        sunBridgeView, moonriseValue, moonsetValue, sunriseValue, sunsetValue);
                                                                // Uses the CurrentWeatherHolder constructor that
                                                                // takes this six-view binding rather than a
                                                                // FourViewBinding.
                                                                return new CurrentWeatherHolder(binding, activity, host);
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
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            case 6:
                {
                    MainActivity activity = (MainActivity) host.activity;
                    int type = PrecipitationCard.MAX_ITEMS;
                    View view = inflater.inflate(LayoutIds.fragment_main_holder_precipitation, parent, false);
                    // Only two views are required: the precipitation list and the title, which is
                    // checked but not kept.
                    int id = ViewIds.holder_precipitation_RecyclerView;
                    RecyclerView precipitationList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (precipitationList != null) {
                        id = ViewIds.holder_tv_title;
                        if ((FontScaleTextView) ViewBindings.findChildViewById(view, id) != null) {
                            androidx.work.impl.model.e binding = new androidx.work.impl.model.e((ConstraintLayout) view, precipitationList);
                            return new PrecipitationCard(binding, activity, host);
                        }
                    }
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            case 7:
                {
                    MainActivity activity = (MainActivity) host.activity;
                    int type = WindCard.DEFAULT_INDEX;
                    View view = inflater.inflate(LayoutIds.fragment_main_holder_wind, parent, false);
                    int id = ViewIds.holder_tv_title;
                    // Unlike the other cards, the wind branch keeps the title view in its binding,
                    // along with the info button and the list.
                    FontScaleTextView title = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        id = ViewIds.holder_wind_btn_info;
                        CachedImageView infoButton = (CachedImageView) ViewBindings.findChildViewById(view, id);
                        if (infoButton != null) {
                            id = ViewIds.holder_wind_RecyclerView;
                            RecyclerView windList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (windList != null) {
                                OverlayPermissionViewHolder binding = new OverlayPermissionViewHolder((ConstraintLayout) view, title, infoButton, windList);
                                return new WindCard(binding, activity, host);
                            }
                        }
                    }
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            case 8:
                {
                    MainActivity activity = (MainActivity) host.activity;
                    int kind = AlertCardHolder.KIND_ZERO_E;
                    ThreeViewBinding binding = WeatherCardHolder.inflateBinding(inflater, parent);
                    // Earthquake map card: the shared binding, a false flag and trailing number 1.
                    return new AlertCardHolder(binding, WeatherPages.earthquakeMapCard, false, activity, host, 1);
                }
            case 10:
                {
                    MainActivity activity = (MainActivity) host.activity;
                    int kind = AlertCardHolder.KIND_ZERO_E;
                    ThreeViewBinding binding = WeatherCardHolder.inflateBinding(inflater, parent);
                    AlertCardHolder holder = new AlertCardHolder(binding, WeatherPages.radarCard, false, activity, host, 4);
                    // The radar view is looked up under the binding root with no null check, so a
                    // layout without it throws NullPointerException before its fullscreen button
                    // is hidden for this in-list card.
                    int mapViewId = ViewIds.base_view_radar_map_MapView;
                    ((_RadarWebView) ((ConstraintLayout) binding.root).findViewById(mapViewId)).setFullscreenBtnVisible(false);
                    return holder;
                }
            case 11:
                {
                    MainActivity activity = (MainActivity) host.activity;
                    int kind = AlertCardHolder.KIND_ZERO_E;
                    ThreeViewBinding binding = WeatherCardHolder.inflateBinding(inflater, parent);
                    // Volcano and earthquake card: a true flag and trailing number 3.
                    return new AlertCardHolder(binding, WeatherPages.jmaVolcanoEarthquakeCard, true, activity, host, 3);
                }
            case 12:
                {
                    MainActivity activity = (MainActivity) host.activity;
                    int defaultKind = JmaMapCardHolder.DEFAULT_KIND;
                    ThreeViewBinding binding = WeatherCardHolder.inflateBinding(inflater, parent);
                    JmaMapCardHolder card = new JmaMapCardHolder(binding, WeatherPages.jmaTyphoonMapCard, true, activity, host);
                    // mapView is assigned after construction. If findViewById finds no match,
                    // mapView is null and the next line throws NullPointerException.
                    card.mapView = (_JmaMapWebView) card.itemView.findViewById(ViewIds.base_jma_JmaMapWebView);
                    card.mapView.setFullscreenBtnVisible(false);
                    return card;
                }
            case 13:
                {
                    MainActivity activity = (MainActivity) host.activity;
                    int kind = AlertCardHolder.KIND_ZERO_E;
                    ThreeViewBinding binding = WeatherCardHolder.inflateBinding(inflater, parent);
                    // Report card: a true flag and trailing number 2.
                    return new AlertCardHolder(binding, WeatherPages.jmaReportCard, true, activity, host, 2);
                }
            default:
                {
                    // Catches every view type not matched above and builds the bottom shortcut
                    // card.
                    MainActivity activity = (MainActivity) host.activity;
                    int type = ShortcutHolder.kind;
                    View view = inflater.inflate(LayoutIds.fragment_main_holder_bottom, parent, false);
                    int id = ViewIds.holder_bottom_btn_platinum;
                    ConstraintLayout platinumButton = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    // Both buttons, both text views and both more-icons must exist, though only
                    // the two buttons go into the binding.
                    if (platinumButton != null) {
                        id = ViewIds.holder_bottom_btn_preview;
                        ConstraintLayout previewButton = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (previewButton != null) {
                            id = ViewIds.holder_bottom_tv_platinum;
                            if ((FontScaleTextView) ViewBindings.findChildViewById(view, id) != null) {
                                id = ViewIds.holder_bottom_tv_preview;
                                if ((FontScaleTextView) ViewBindings.findChildViewById(view, id) != null) {
                                    id = ViewIds.holder_iv_more_platinum;
                                    if ((CachedImageView) ViewBindings.findChildViewById(view, id) != null) {
                                        id = ViewIds.holder_iv_more_preview;
                                        if ((CachedImageView) ViewBindings.findChildViewById(view, id) != null) {
                                            FourViewBinding binding = new FourViewBinding((ConstraintLayout) view, 15, platinumButton, previewButton);
                                            // ShortcutHolder receives only the binding and the
                                            // activity, not the host.
                                            return new ShortcutHolder(binding, activity);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
        }
    }
}
