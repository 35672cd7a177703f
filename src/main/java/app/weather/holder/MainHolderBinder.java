/*
 * Fills the top weather panel of a forecast card in one of two layouts chosen by type: 0 uses the
 * theme 1 layout, any other value uses the theme 2 layout. createViewHolder inflates the layout
 * once and checks that every required child view exists. It wraps those views in a
 * HolderTopBinding kept in viewHolder, and on later calls it only reattaches that root to the
 * card's container. bind then reads the card's weatherData, picks the current hourly item, the
 * current daily item and the air quality value, and redraws each section only when its value
 * differs from the copy cached in a field, or, for the first two sections, when the card sets
 * forceRefresh. bind does nothing until createViewHolder has stored a binding.
 */
package app.weather.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import app.adapter.RecyclerAdapterBase;
import app.layoutids.LayoutIds;
import app.city.StringIds;
import app.layoutids.ViewIds;
import app.prefs.UnitSettings;
import app.startup.WeatherUtils;
import binding.HolderTopBinding;
import app.util.ClickGuard;
import model.AirQualityIndex;
import model.AlertInfo;
import model.HourlyItem;

import fenvaro.app.weather.weather_01.cos_view.MainTheme2SunBridgeView;
import fenvaro.app.weather.weather_01.cos_view.WeatherIconImageView;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.ClockTextView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

/**
 * Relies on the base class for the card field used by both methods; each instance keeps its own
 * binding and last-drawn values across calls.
 */
public final class MainHolderBinder extends RecyclerAdapterBase {
    /**
     * Last hourly item drawn by bind, compared with Objects.equals so that an equal item skips
     * redrawing. It is null both before the first bind and after a bind without hourly data, so a
     * first bind with no data leaves the layout's own defaults in place unless forceRefresh is
     * set.
     */
    public Object hourlyItem;
    /**
     * Last daily entry drawn, cached the same way; its type is AlertInfo and it supplies the high,
     * low and headline used below.
     */
    public Object alertInfo;
    /**
     * Last air quality value drawn; unlike the two caches above, its section is redrawn only when
     * the value changes, because forceRefresh is not consulted for it.
     */
    public Object airQualityIndex;
    /**
     * HolderTopBinding created by createViewHolder but typed as Object; it stays null until the
     * first successful createViewHolder, and bind returns early while it is null.
     */
    public Object viewHolder;
    /**
     * Final, so an instance never switches layouts and its cached binding always matches the
     * branch that bind takes: 0 for theme 1, every other value for theme 2.
     */
    public final int type;

    public MainHolderBinder(HourlyForecastCard card, int type) {
        // The card is handed to the base class and read back as card, which each method casts to
        // HourlyForecastCard.
        super(card, 3);
        this.type = type;
    }

    @Override
    public final void bind() {
        // Guard for calls made before createViewHolder; without it the casts below would work on a
        // null binding.
        if (viewHolder == null) {
            return;
        }
        switch (type) {
            case 0 -> {
                // The binding fields are shared by both layouts and cast in each branch to the
                // view type that branch's layout put there. For example,
                // headlineGroupOrWeatherIcon is a Group here and a WeatherIconImageView in the
                // theme 2 branch.
                var binding = (HolderTopBinding) viewHolder;
                var forecastCard = (HourlyForecastCard) card;
                HourlyItem hourlyItem = null;
                if (forecastCard.weatherData != null) {
                    // Prefers the current hourly entry and otherwise falls back to the first
                    // element of getHourlyList(1); it stays null when that list is empty or
                    // weatherData itself is null.
                    hourlyItem = forecastCard.weatherData.dataRunnable.getCurrentHourly();
                    if (hourlyItem == null) {
                        var temp = forecastCard.weatherData.dataRunnable.getHourlyList(1);
                        if (!temp.isEmpty()) {
                            hourlyItem = (HourlyItem) temp.get(0);
                        }
                    }
                }
                // Redraws only on change: two binds with equal items and forceRefresh false leave
                // every hourly view untouched the second time, while forceRefresh repaints even an
                // equal item.
                if (!Objects.equals(this.hourlyItem, hourlyItem) || forecastCard.forceRefresh) {
                    this.hourlyItem = hourlyItem;
                    // With no hourly data the temperature shows "--" and the description shows the
                    // updating string, and the precipitation and wind lines are hidden so no
                    // earlier text stays visible.
                    if (hourlyItem == null) {
                        ((FontScaleTextView) binding.temperatureOrDailyText).setText("--");
                        ((FontScaleTextView) binding.descriptionText).setText(StringIds.w_common_updating_weather);
                        ((FontScaleTextView) binding.precipitationText).setVisibility(View.GONE);
                        ((FontScaleTextView) binding.windOrTemperatureText).setVisibility(View.GONE);
                    } else {
                        ((FontScaleTextView) binding.temperatureOrDailyText).setText(ClickGuard.formatTemperature(hourlyItem.temperature, false));
                        ((FontScaleTextView) binding.descriptionText).setText(hourlyItem.description);

                        // Combines the values of items 15 and 16 through formatValueOrFallback;
                        // the result may be null, which the code below treats as a missing part.
                        String prec = WeatherUtils.formatValueOrFallback(
                                hourlyItem.getItem(15),
                                hourlyItem.getItem(16)
                        );
                        // When item 13 is present, its speed is appended after the wind
                        // direction text and a space. It stands alone when the direction is
                        // null. The line therefore shows if either part exists and is hidden only
                        // when both are missing.
                        var windItem = hourlyItem.getItem(13);
                        if (windItem != null) {
                            StringBuilder sb = new StringBuilder();
                            if (prec != null) {
                                // Worked example: prec "A" and a wind value formatted as "B" give
                                // "A B"; with prec null the line is just "B".
                                sb.append(prec).append(" ");
                            }
                            sb.append(WeatherUtils.formatWeatherValue(windItem));
                            prec = sb.toString();
                        }
                        // prec now holds the combined line, so null here means both parts were
                        // missing and the view is hidden.
                        if (prec != null) {
                            ((FontScaleTextView) binding.precipitationText).setText(prec);
                            ((FontScaleTextView) binding.precipitationText).setVisibility(View.VISIBLE);
                        } else {
                            ((FontScaleTextView) binding.precipitationText).setVisibility(View.GONE);
                        }
                        ((FontScaleTextView) binding.windOrTemperatureText).setText(ClickGuard.formatPrecipitation(hourlyItem.precipitation));
                        ((FontScaleTextView) binding.windOrTemperatureText).setVisibility(View.VISIBLE);
                    }
                }

                // Same two-step lookup as the hourly item, for the daily entry: the current daily
                // entry first, else the first element of getDailyList(1).
                AlertInfo alertInfo = null;
                if (forecastCard.weatherData != null) {
                    alertInfo = forecastCard.weatherData.dataRunnable.getCurrentDaily();
                    if (alertInfo == null) {
                        var temp = forecastCard.weatherData.dataRunnable.getDailyList(1);
                        if (!temp.isEmpty()) {
                            alertInfo = (AlertInfo) temp.get(0);
                        }
                    }
                }
                if (!Objects.equals(this.alertInfo, alertInfo) || forecastCard.forceRefresh) {
                    this.alertInfo = alertInfo;
                    // Without a daily entry the range text is blanked and the headline group
                    // hidden, so an earlier headline cannot stay on screen.
                    if (alertInfo == null) {
                        ((FontScaleTextView) binding.dailyOrWindDirectionText).setText("");
                        ((Group) binding.headlineGroupOrWeatherIcon).setVisibility(View.GONE);
                    } else {
                        // High and low are formatted into one range string, and a single space is
                        // appended to it before display.
                        String temp = ClickGuard.formatTemperatureRange(alertInfo.high, alertInfo.low, false);
                        ((FontScaleTextView) binding.dailyOrWindDirectionText).setText(temp + " ");

                        String alert = alertInfo.headline;
                        // TextUtils.isEmpty is true for both null and "", so either case hides the
                        // whole headline group instead of showing an empty headline.
                        if (TextUtils.isEmpty(alert)) {
                            ((Group) binding.headlineGroupOrWeatherIcon).setVisibility(View.GONE);
                        } else {
                            ((Group) binding.headlineGroupOrWeatherIcon).setVisibility(View.VISIBLE);
                            ((FontScaleTextView) binding.headlineOrWindText).setText(alert);
                        }
                    }
                }

                // 空气质量
                AirQualityIndex airQualityIndex = null;
                if (forecastCard.weatherData != null) {
                    // In this call getWeatherData supplies the AirQualityIndex, not hourly or
                    // daily data.
                    airQualityIndex = forecastCard.weatherData.getWeatherData();
                }
                // forceRefresh is not part of this check, so an equal air quality value never
                // repaints the block.
                if (!Objects.equals(this.airQualityIndex, airQualityIndex)) {
                    this.airQualityIndex = airQualityIndex;
                    // A non-positive index counts as no reading: 0.0 or -1.0 hides the block,
                    // while 35.0 shows it with its description and tints the leaf icon with its
                    // color.
                    if (airQualityIndex == null || airQualityIndex.index <= 0.0) {
                        ((ConstraintLayout) binding.aqiDiv).setVisibility(View.GONE);
                    } else {
                        // 设置空气质量指数与描述
                        ((ConstraintLayout) binding.aqiDiv).setVisibility(View.VISIBLE);
                        ((FontScaleTextView) binding.aqiText).setText(airQualityIndex.description);
                        ((CachedImageView) binding.aqiLeafIcon).setColorFilter(airQualityIndex.color);
                    }
                }
            }
            default -> {
                var binding = (HolderTopBinding) viewHolder;
                var forecastCard = (HourlyForecastCard) card;
                // The clocks are reconfigured on every bind, outside the change checks, so a
                // different city time zone or a changed date or time format setting is picked up
                // each time.
                if (forecastCard.weatherData != null) {
                    // 时区
                    ((ClockTextView) binding.divOrDateClock).setTimeZone(forecastCard.weatherData.city.timeZone);
                    ((ClockTextView) binding.divOrDateClock).setFormat(UnitSettings.getFullDateFormat());
                    ((ClockTextView) binding.divOrTimeClock).setTimeZone(forecastCard.weatherData.city.timeZone);
                    ((ClockTextView) binding.divOrTimeClock).setFormat(UnitSettings.getLongTimeFormat());
                }

                // Same hourly lookup as in the theme 1 branch; the drawing below differs because
                // the views are arranged differently.
                HourlyItem hourlyItem = null;
                if (forecastCard.weatherData != null) {
                    hourlyItem = forecastCard.weatherData.dataRunnable.getCurrentHourly();
                    if (hourlyItem == null) {
                        var temp = forecastCard.weatherData.dataRunnable.getHourlyList(1);
                        if (!temp.isEmpty()) {
                            hourlyItem = (HourlyItem) temp.get(0);
                        }
                    }
                }
                // Same change rule as theme 1: an equal item is skipped unless forceRefresh is
                // set.
                if (!Objects.equals(this.hourlyItem, hourlyItem) || forecastCard.forceRefresh) {
                    this.hourlyItem = hourlyItem;
                    // With no hourly data every text line shows "--" or the updating string, and
                    // the icon drawable is cleared and the icon hidden so no earlier icon remains.
                    if (hourlyItem == null) {
                        ((FontScaleTextView) binding.windOrTemperatureText).setText("--");
                        ((WeatherIconImageView) binding.headlineGroupOrWeatherIcon).setImageDrawable(null);
                        ((WeatherIconImageView) binding.headlineGroupOrWeatherIcon).setVisibility(View.GONE);
                        ((FontScaleTextView) binding.descriptionText).setText(StringIds.w_common_updating_weather);
                        ((FontScaleTextView) binding.headlineOrWindText).setText("--");
                        ((FontScaleTextView) binding.precipitationText).setText("--");
                        ((FontScaleTextView) binding.dailyOrWindDirectionText).setText("--");
                    } else {
                        ((FontScaleTextView) binding.windOrTemperatureText).setText(ClickGuard.formatTemperature(hourlyItem.temperature, false));
                        ((WeatherIconImageView) binding.headlineGroupOrWeatherIcon).setImageResource(hourlyItem.iconRes, true);
                        ((WeatherIconImageView) binding.headlineGroupOrWeatherIcon).setVisibility(View.VISIBLE);
                        ((FontScaleTextView) binding.descriptionText).setText(hourlyItem.description);
                        ((FontScaleTextView) binding.headlineOrWindText).setText(ClickGuard.formatPrecipitation(hourlyItem.precipitation));

                        // In this layout, wind direction and wind speed go to separate views,
                        // and each shows "--" when its part is missing.
                        String prec = WeatherUtils.formatValueOrFallback(
                                hourlyItem.getItem(15),
                                hourlyItem.getItem(16)
                        );
                        // Unlike theme 1, a null value here shows "--" instead of hiding the view,
                        // so the line keeps its place in the layout.
                        if (prec != null) {
                            ((FontScaleTextView) binding.precipitationText).setText(prec);
                        } else {
                            ((FontScaleTextView) binding.precipitationText).setText("--");
                        }
                        var windItem = hourlyItem.getItem(13);
                        if (windItem != null) {
                            ((FontScaleTextView) binding.dailyOrWindDirectionText).setText(WeatherUtils.formatWeatherValue(windItem));
                        } else {
                            ((FontScaleTextView) binding.dailyOrWindDirectionText).setText("--");
                        }
                    }
                }

                // Same daily lookup as in the theme 1 branch.
                AlertInfo alertInfo = null;
                if (forecastCard.weatherData != null) {
                    alertInfo = forecastCard.weatherData.dataRunnable.getCurrentDaily();
                    if (alertInfo == null) {
                        var temp = forecastCard.weatherData.dataRunnable.getDailyList(1);
                        if (!temp.isEmpty()) {
                            alertInfo = (AlertInfo) temp.get(0);
                        }
                    }
                }
                if (!Objects.equals(this.alertInfo, alertInfo) || forecastCard.forceRefresh) {
                    this.alertInfo = alertInfo;
                    // With no daily entry only the range text is hidden; the sun bridge view keeps
                    // whatever it last showed.
                    if (alertInfo == null) {
                        ((FontScaleTextView) binding.temperatureOrDailyText).setVisibility(View.GONE);
                    } else {
                        ((FontScaleTextView) binding.temperatureOrDailyText).setVisibility(View.VISIBLE);
                        ((FontScaleTextView) binding.temperatureOrDailyText).setText(ClickGuard.formatTemperatureRange(alertInfo.high, alertInfo.low, false));

                        // A new formatter is built on each daily change, using the current long
                        // time format setting, Locale.US and the city's time zone, so the sun
                        // bridge receives times in the city's local zone.
                        SimpleDateFormat formatter = new SimpleDateFormat(UnitSettings.getLongTimeFormat(), Locale.US);
                        // weatherData cannot be null here, because alertInfo only becomes non-null
                        // inside the weatherData check above.
                        formatter.setTimeZone(forecastCard.weatherData.city.timeZone);
                        ((MainTheme2SunBridgeView) binding.divOrSunBridge).setDailyWeather(alertInfo, formatter);
                        ((MainTheme2SunBridgeView) binding.divOrSunBridge).startAnim();
                    }
                }

                // 空气质量
                AirQualityIndex airQualityIndex = null;
                if (forecastCard.weatherData != null) {
                    airQualityIndex = forecastCard.weatherData.getWeatherData();
                }
                // As in theme 1, forceRefresh is not consulted, so only a changed value redraws
                // the block.
                if (!Objects.equals(this.airQualityIndex, airQualityIndex)) {
                    this.airQualityIndex = airQualityIndex;
                    if (airQualityIndex == null || airQualityIndex.index <= 0.0) {
                        ((ConstraintLayout) binding.aqiDiv).setVisibility(View.GONE);
                    } else {
                        // 设置空气质量指数与描述
                        ((ConstraintLayout) binding.aqiDiv).setVisibility(View.VISIBLE);
                        ((FontScaleTextView) binding.aqiText).setText(airQualityIndex.description);
                        ((CachedImageView) binding.aqiLeafIcon).setColorFilter(airQualityIndex.color);
                    }
                }
            }
        }
    }

    /**
     * Attaches this panel's root to the card's container. The first call inflates and checks the
     * layout, and later calls reuse viewHolder and only re-add its root. It must run before bind,
     * which depends on viewHolder.
     */
    @Override
    public final void createViewHolder() {
        switch (type) {
            case 0 -> {
                var forecastCard = (HourlyForecastCard) card;
                // The container is emptied first so that, whichever path runs, only this panel's
                // root ends up inside it.
                var holderBinding = forecastCard.binding;
                ((FrameLayout) holderBinding.container).removeAllViews();
                var binding = (HolderTopBinding) viewHolder;
                // Reuse path when a binding exists: inflation is skipped and the kept root is
                // re-added after the switch with full width and height.
                if (binding == null) {
                    LayoutInflater inflater = forecastCard.activity.getLayoutInflater();
                    ViewGroup parent = (FrameLayout) holderBinding.container;
                    // Inflated with attachToRoot false and then added explicitly, so the returned
                    // view is the layout root itself, which HolderTopBinding receives as a
                    // ConstraintLayout.
                    View view = inflater.inflate(LayoutIds.fragment_main_holder_theme_1, parent, false);
                    parent.addView(view);

                    // 依次查找所需视图，缺失时抛出异常
                    int id;
                    // Each step sets id before its lookup and breaks out on the first missing
                    // view, so after a break id names exactly that view for the error message.
                    // Several views are only checked for presence and not kept in the binding.
                    lookup:
                    {
                        id = ViewIds.holder_top_div_aqi;
                        ConstraintLayout aqiDiv = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (aqiDiv == null) break lookup;
                        id = ViewIds.holder_top_div_main;
                        View mainDiv = ViewBindings.findChildViewById(view, id);
                        if (mainDiv == null) break lookup;
                        id = ViewIds.holder_top_div_message;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
                        id = ViewIds.holder_top_div_prec;
                        ConstraintLayout precDiv = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (precDiv == null) break lookup;
                        id = ViewIds.holder_top_div_wind;
                        ConstraintLayout windDiv = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (windDiv == null) break lookup;
                        id = ViewIds.holder_top_group_headline;
                        Group headlineGroup = (Group) ViewBindings.findChildViewById(view, id);
                        if (headlineGroup == null) break lookup;
                        id = ViewIds.holder_top_iv_air_quality_leaf;
                        CachedImageView leafIcon = (CachedImageView) ViewBindings.findChildViewById(view, id);
                        if (leafIcon == null) break lookup;
                        id = ViewIds.holder_top_iv_headline;
                        if ((CachedImageView) ViewBindings.findChildViewById(view, id) == null) break lookup;
                        id = ViewIds.holder_top_iv_message_icon;
                        if ((CachedImageView) ViewBindings.findChildViewById(view, id) == null) break lookup;
                        id = ViewIds.holder_top_iv_prec;
                        if ((CachedImageView) ViewBindings.findChildViewById(view, id) == null) break lookup;
                        id = ViewIds.holder_top_iv_wind;
                        if ((CachedImageView) ViewBindings.findChildViewById(view, id) == null) break lookup;
                        id = ViewIds.holder_top_tv_air_quality;
                        FontScaleTextView aqiText = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                        if (aqiText == null) break lookup;
                        id = ViewIds.holder_top_tv_des;
                        FontScaleTextView desText = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                        if (desText == null) break lookup;
                        id = ViewIds.holder_top_tv_headline;
                        FontScaleTextView headlineText = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                        if (headlineText == null) break lookup;
                        id = ViewIds.holder_top_tv_headline_ANCHOR;
                        if ((FontScaleTextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
                        id = ViewIds.holder_top_tv_message;
                        if ((FontScaleTextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
                        id = ViewIds.holder_top_tv_prec;
                        FontScaleTextView precText = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                        if (precText == null) break lookup;
                        id = ViewIds.holder_top_tv_temp;
                        FontScaleTextView tempText = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                        if (tempText == null) break lookup;
                        id = ViewIds.holder_top_tv_temp_daily;
                        FontScaleTextView dailyText = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                        if (dailyText == null) break lookup;
                        id = ViewIds.holder_top_tv_wind;
                        FontScaleTextView windText = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                        if (windText == null) break lookup;

                        // The argument order decides which shared binding field each view lands
                        // in, and the casts in bind depend on that order for the theme 1 layout.
                        binding = new HolderTopBinding((ConstraintLayout) view,
                                aqiDiv, mainDiv, precDiv, windDiv, headlineGroup,
                                leafIcon, aqiText, desText, headlineText, precText,
                                tempText, dailyText, windText);
                        // Stored before the listeners are attached; from now on later calls take
                        // the reuse path.
                        viewHolder = binding;

                        // In theme 1, listeners are attached only here, on first creation; the
                        // reuse path keeps the ones already set on the same views. The integers 0
                        // to 3 tell the four NavClickListener instances apart.
                        mainDiv.setOnClickListener(new NavClickListener(this, 0));

                        // In a right-to-left configuration the AQI block's horizontal translation
                        // is reset to 0.
                        if (forecastCard.itemView.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                            ((ConstraintLayout) binding.aqiDiv).setTranslationX(0f);
                        }
                        ((ConstraintLayout) binding.aqiDiv).setOnClickListener(new NavClickListener(this, 1));
                        ((ConstraintLayout) binding.divOrTimeClock).setOnClickListener(new NavClickListener(this, 2));
                        ((ConstraintLayout) binding.divOrDateClock).setOnClickListener(new NavClickListener(this, 3));
                        // Returns early because the view was already added during inflation;
                        // falling through would add the same root a second time, which Android
                        // rejects for a view that already has a parent.
                        return;
                    }
                    // Reached only through a break: the last id tried is turned into its resource
                    // name for the exception text.
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                ((FrameLayout) holderBinding.container).addView((ConstraintLayout) binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // Theme 2 follows the same inflate, check and cache flow, but the failure check sits
            // after the block and the click listeners are set on every call.
            default -> {
                var forecastCard = (HourlyForecastCard) card;
                var holderBinding = forecastCard.binding;
                ((FrameLayout) holderBinding.container).removeAllViews();
                // Unlike theme 1, ForecastClickListener instances are attached after both the
                // fresh and the reuse path, so each call replaces the listeners on
                // windOrTemperatureText, the weather icon and the AQI block.
                var binding = (HolderTopBinding) viewHolder;
                if (binding == null) {
                    LayoutInflater inflater = forecastCard.activity.getLayoutInflater();
                    ViewGroup parent = (FrameLayout) holderBinding.container;
                    View view = inflater.inflate(LayoutIds.fragment_main_holder_theme_2, parent, false);
                    // Added to the container now, so the success path needs no further addView;
                    // only the reuse path re-adds the root.
                    parent.addView(view);

                    // 依次查找所需视图，缺失时抛出异常
                    int id;
                    // Same break-on-first-missing pattern as theme 1, but the block has no return,
                    // so success is recognised afterwards by binding being non-null.
                    lookup:
                    {
                        id = ViewIds.holder_top_ClockTextView_date;
                        ClockTextView dateClock = (ClockTextView) ViewBindings.findChildViewById(view, id);
                        if (dateClock == null) break lookup;
                        id = ViewIds.holder_top_ClockTextView_time;
                        ClockTextView timeClock = (ClockTextView) ViewBindings.findChildViewById(view, id);
                        if (timeClock == null) break lookup;
                        id = ViewIds.holder_top_div_aqi;
                        ConstraintLayout aqiDiv = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (aqiDiv == null) break lookup;
                        id = ViewIds.holder_top_div_main;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
                        id = ViewIds.holder_top_div_wind;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
                        id = ViewIds.holder_top_iv_air_quality_leaf;
                        CachedImageView leafIcon = (CachedImageView) ViewBindings.findChildViewById(view, id);
                        if (leafIcon == null) break lookup;
                        id = ViewIds.holder_top_iv_prec;
                        if ((CachedImageView) ViewBindings.findChildViewById(view, id) == null) break lookup;
                        id = ViewIds.holder_top_iv_wind;
                        if ((CachedImageView) ViewBindings.findChildViewById(view, id) == null) break lookup;
                        id = ViewIds.holder_top_iv_wind_dir;
                        if ((CachedImageView) ViewBindings.findChildViewById(view, id) == null) break lookup;
                        id = ViewIds.holder_top_MainTheme2SunBridgeView;
                        MainTheme2SunBridgeView sunBridge = (MainTheme2SunBridgeView) ViewBindings.findChildViewById(view, id);
                        if (sunBridge == null) break lookup;
                        id = ViewIds.holder_top_tv_air_quality;
                        FontScaleTextView aqiText = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                        if (aqiText == null) break lookup;
                        id = ViewIds.holder_top_tv_des;
                        FontScaleTextView desText = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                        if (desText == null) break lookup;
                        id = ViewIds.holder_top_tv_prec;
                        FontScaleTextView precText = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                        if (precText == null) break lookup;
                        id = ViewIds.holder_top_tv_temp;
                        FontScaleTextView tempText = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                        if (tempText == null) break lookup;
                        id = ViewIds.holder_top_tv_temp_daily;
                        FontScaleTextView dailyText = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                        if (dailyText == null) break lookup;
                        id = ViewIds.holder_top_tv_wind;
                        FontScaleTextView windText = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                        if (windText == null) break lookup;
                        id = ViewIds.holder_top_tv_wind_dir;
                        FontScaleTextView windDirText = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                        if (windDirText == null) break lookup;
                        id = ViewIds.holder_top_WeatherIconImageView;
                        WeatherIconImageView weatherIcon = (WeatherIconImageView) ViewBindings.findChildViewById(view, id);
                        if (weatherIcon == null) break lookup;

                        // The argument order differs from the theme 1 call and places the clocks,
                        // sun bridge and weather icon in the shared fields that the default branch
                        // of bind casts to those types.
                        binding = new HolderTopBinding((ConstraintLayout) view,
                                dateClock, timeClock, aqiDiv, leafIcon, sunBridge,
                                aqiText, desText, precText, tempText, dailyText,
                                windText, windDirText, weatherIcon);
                        viewHolder = binding;
                    }
                    // binding was null on entry to this path, so it is still null only when a
                    // break skipped the constructor.
                    if (binding == null) {
                        String resourceName = view.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                } else {
                    ((FrameLayout) holderBinding.container).addView((ConstraintLayout) binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                ((FontScaleTextView) binding.windOrTemperatureText).setOnClickListener(new ForecastClickListener(this, 0));
                ((WeatherIconImageView) binding.headlineGroupOrWeatherIcon).setOnClickListener(new ForecastClickListener(this, 1));
                ((ConstraintLayout) binding.aqiDiv).setOnClickListener(new ForecastClickListener(this, 2));
            }
        }
    }
}
