/*
 * Shows a current-conditions card in one of two forms, chosen by the constructor that runs and
 * recorded in kind. Form 0 fills up to seven inflated rows from the current hour's detail items.
 * Form 1 feeds the current day to a sun view and copies its four text lines out. Both forms store
 * the city on bind and redraw only when the selected hour or day differs from the cached one, or
 * when consumeChange reported a pending change. The untyped fields change meaning with kind: in
 * form 0 cachedValue holds the last hour and entries the row bindings, and in form 1 cachedValue
 * holds the time formatter and entries the last day.
 */
package app.weather.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.c_2;
import androidx.appcompat.widget.d0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.daily.FourViewBinding;

import app.city.CityDataManager;
import app.layoutids.LayoutIds;
import app.layoutids.ViewIds;
import app.prefs.UnitSettings;
import app.startup.WeatherUtils;

import app.ui.handler.DelayedAction;

import fenvaro.app.weather.weather_01.MainActivity;
import fenvaro.app.weather.weather_01.cos_view.MainSunBridgeView;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import item.CurrentItemBinding;

import model.AlertInfo;
import model.ForecastItem;
import model.HourlyItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class CurrentWeatherHolder extends WeatherHolderBase {
    public static final int VIEW_TYPE_ZERO = 0;
    public static final int VIEW_TYPE_SUN = 0;

    /**
     * Holds a FourViewBinding in form 0 and a d0_2 in form 1, and each method casts it according
     * to kind.
     */
    public final Object binding;
    public final int kind;
    public CityDataManager weather;
    /**
     * True only during a bind whose consumeChange returned true; it makes the refresh methods
     * redraw even when the cached hour or day is equal.
     */
    public boolean refreshing;
    public Object cachedValue;
    public Object entries;

    public CurrentWeatherHolder(FourViewBinding vb, LayoutInflater inflater, MainActivity activity, MainFragment host) {
        super((ConstraintLayout) vb.firstView, activity, host);
        kind = 0;
        entries = new ArrayList<>(6);
        refreshing = false;
        binding = vb;

        // Seven rows are inflated into the third view, and each must contain icon, title and value
        // children; id keeps the last looked-up ID so the exception names the first child that is
        // missing.
        for (int i = 0; i < 7; i++) {
            ViewGroup container = (LinearLayout) ((FourViewBinding) binding).thirdView;
            View view = inflater.inflate(LayoutIds.fragment_main_holder_current_weather_item, container, false);
            container.addView(view);
            int id = ViewIds.holder_current_item_iv_icon;
            CachedImageView icon = (CachedImageView) ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                id = ViewIds.holder_current_item_tv_title;
                FontScaleTextView title = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    id = ViewIds.holder_current_item_tv_value;
                    FontScaleTextView value = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                    if (value != null) {
                        ((ArrayList<CurrentItemBinding>) entries).add(new CurrentItemBinding((ConstraintLayout) view, icon, title, value));
                        continue;
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ((ConstraintLayout) ((DelayedAction) ((FourViewBinding) binding).secondView).root).setOnClickListener(new c_2(this, 22));
    }

    public CurrentWeatherHolder(d0_2 vb, MainActivity activity, MainFragment host) {
        super((ConstraintLayout) vb.a, activity, host);
        // Form 1 keeps no row list, so entries starts as null and later holds the last drawn day.
        kind = 1;
        refreshing = false;
        // The formatter is created once here; refreshSun re-applies its time zone and pattern on
        // every redraw.
        final SimpleDateFormat df = new SimpleDateFormat(UnitSettings.getLongTimeFormat(), Locale.US);
        cachedValue = df;
        binding = vb;
    }

    @Override
    public int getViewType() {
        switch (kind) {
            case 0: {
                return 8;
            }
            default: {
                return 8;
            }
        }
    }

    @Override
    public void setProgressValue(int alpha) {
        switch (kind) {
            case 0: {
                // Only bit 8 of the flag value triggers a redraw, and the other bits are ignored
                // by this holder.
                if ((alpha & 8) != 0) {
                    refreshHourly();
                }
            } break;
            default: {
                if ((alpha & 8) != 0) {
                    refreshSun();
                }
            }
        }
    }

    @Override
    public void bind(CityDataManager weather) {
        switch (kind) {
            case 0: {
                // consumeChange is read before the refresh so a pending change forces a full
                // redraw, and refreshing is cleared afterwards so later progress updates redraw
                // only on real data changes.
                refreshing = consumeChange();
                this.weather = weather;
                refreshHourly();
                refreshing = false;
            } break;
            default: {
                refreshing = consumeChange();
                this.weather = weather;
                refreshSun();
                refreshing = false;
            }
        }
    }

    public void refreshHourly() {
        // Progress updates can arrive before bind has stored a city, and nothing is drawn then.
        if (weather == null) {
            return;
        }
        HourlyItem hi = weather.dataRunnable.getCurrentHourly();
        // When no current hour is available, the first entry of the hourly list is used instead.
        if (hi == null) {
            ArrayList<HourlyItem> his = weather.dataRunnable.getHourlyList(1);
            hi = his.isEmpty() ? null : his.get(0);
        }
        if (!Objects.equals(hi, (HourlyItem) cachedValue) || refreshing) {
            cachedValue = hi;
            // A missing hour is cached as null, but the rows keep whatever they last showed.
            if (hi == null) {
                return;
            }

            ArrayList<ForecastItem> hourly = hi.getDetailItems();
            for (int i = 0; i < ((ArrayList<CurrentItemBinding>) entries).size(); i++) {
                final CurrentItemBinding it = ((ArrayList<CurrentItemBinding>) entries).get(i);
                // Rows past the number of detail items are hidden: with five detail items, rows 0
                // to 4 are filled and rows 5 and 6 are set to GONE, and detail items beyond the
                // seventh have no row.
                if (i < hourly.size()) {
                    ForecastItem hourlyItem = hourly.get(i);
                    it.root.setVisibility(View.VISIBLE);
                    it.icon.setImageResource(hourlyItem.iconRes);
                    it.title.setText(hourlyItem.label);
                    it.value.setText(WeatherUtils.formatWeatherValue(hourlyItem));
                } else {
                    ((ArrayList<CurrentItemBinding>) entries).get(i).root.setVisibility(View.GONE);
                }
            }
        }
    }

    public void refreshSun() {
        AlertInfo si = weather.dataRunnable.getCurrentDaily();
        // Here entries holds the last drawn day, not row bindings, and an equal day skips the
        // redraw unless bind forced it.
        if (Objects.equals(si, (AlertInfo) entries) && !refreshing) {
            return;
        }
        entries = si;
        final SimpleDateFormat df = (SimpleDateFormat) cachedValue;
        // Time zone and pattern are re-applied each time so that a changed city zone or
        // time-format preference shows up without a new formatter.
        df.setTimeZone(weather.request.timeZone);
        df.applyPattern(UnitSettings.getLongTimeFormat());
        final d0_2 vb = (d0_2) binding;
        ((MainSunBridgeView) vb.b).setData(si, df);
        ((MainSunBridgeView) vb.b).startAnim();
        // The sun view must receive its data before getText is read, and the four strings are
        // copied into the four text views in fixed order.
        final String[] text = ((MainSunBridgeView) vb.b).getText();
        ((FontScaleTextView) vb.e_3).setText(text[0]);
        ((FontScaleTextView) vb.f).setText(text[1]);
        ((FontScaleTextView) vb.c).setText(text[2]);
        ((FontScaleTextView) vb.d_3).setText(text[3]);
    }

    @Override
    public void setSelectedState(boolean sel) {
        switch (kind) {
            case 0: {

            } break;
            default: {

            }
        }
    }

    private void applyDayState(boolean lastDay) {
    }

    private void applyNightState(boolean lastDay) {
    }
}
