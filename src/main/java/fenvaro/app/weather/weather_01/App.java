/*
 * Supplies the app-specific pieces that the shared WeatherAppBase asks for: the app identity, a
 * startup reset of the purchase flag, two push-dialog cards, launch intents for notifications and
 * a widget helper. Both card builders inflate a layout and fetch each child through requireView,
 * so a layout missing any listed view fails at once with that view's resource name. They then fill
 * the views from the city manager's request (city, country, time zone) and its weather data. Both
 * intent builders target MainActivity and add string extras that say what started the launch and
 * which screen to open.
 */
package fenvaro.app.weather.weather_01;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.radio.RadioItemClickListener;
import fenvaro.lib.weather.ui_component.cos_view.text_view.ClockTextView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import app.layoutids.AlertClickListener;
import app.layoutids.DrawableIds;
import app.layoutids.LayoutIds;
import app.city.StringIds;
import app.layoutids.ViewIds;

import app.util.ClickGuard;

import data.AlertData;
import model.AlertInfo;
import model.ForecastItem;
import model.HourlyItem;

import app.prefs.UnitSettings;

import info.AppInfo;

import app.startup.AdsPurchaseManager;
import app.startup.WeatherUtils;

import app.city.DataDispatcher;
import app.city.CityDataManager;

import app.widget.WidgetHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class App extends WeatherAppBase {

    @Override
    public final AppInfo getAppInfo() {
        // A new AppInfo is built on each call from two fixed strings.
        return new AppInfo("chanel.weather.forecast.live", "app.team@mail.example");
    }

    @Override
    public final void onCreate() {
        // The base setup runs first, and only then is the purchased flag cleared, so every process
        // start begins as not purchased.
        super.onCreate();
        AdsPurchaseManager.setPurchased(false);
    }

    // Looks up a required child of an inflated dialog layout, failing with the resource name when it is absent
    private static View requireView(View root, int id) {
        // findChildViewById searches the root's descendants; a miss becomes an exception naming
        // the resource, and getResourceName itself throws if the id is not a known resource.
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public final CardView createCardView(AlertData alertData, CityDataManager manager, AlertDialog[] dayHeaders) {
        // The layout is inflated with no parent, so it is not attached anywhere; its root must be
        // a CardView or the cast below throws ClassCastException.
        View view = LayoutInflater.from(instance).inflate(LayoutIds.dialog_alert_push, null, false);
        // Views that are fetched but never used are still checked, so a layout that lacks them is
        // rejected here, not later.
        requireView(view, ViewIds.dialog_alert_div_main);
        FontScaleTextView btnDetails = (FontScaleTextView) requireView(view, ViewIds.dialog_alert_push_btn_details);
        FontScaleTextView tvAlertEnd = (FontScaleTextView) requireView(view, ViewIds.dialog_alert_push_tv_alert_end);
        FontScaleTextView tvAlertStart = (FontScaleTextView) requireView(view, ViewIds.dialog_alert_push_tv_alert_start);
        FontScaleTextView tvAlertText = (FontScaleTextView) requireView(view, ViewIds.dialog_alert_push_tv_alert_text);
        FontScaleTextView tvAlertTitle = (FontScaleTextView) requireView(view, ViewIds.dialog_alert_push_tv_alert_title);
        FontScaleTextView tvLocation = (FontScaleTextView) requireView(view, ViewIds.dialog_alert_push_tv_location);
        requireView(view, ViewIds.dialog_alert_push_tv_title);
        CardView root = (CardView) view;

        tvLocation.setText(manager.request.cityName + ", " + manager.request.countryName);
        tvAlertTitle.setText(alertData.title);
        tvAlertText.setText(alertData.text);
        // The date and time patterns are joined by one space; Locale.US fixes month and day names,
        // and the city's time zone makes alert times read as local time in that city, not the
        // device's.
        DateFormat dateFormat = new SimpleDateFormat(UnitSettings.getFullDateFormat() + " " + UnitSettings.getLongTimeFormat(), Locale.US);
        dateFormat.setTimeZone(manager.request.timeZone);
        // Times are epoch milliseconds; a value of 0 means there is no time, and the row is set to
        // GONE so the layout closes the gap instead of showing the 1970 epoch.
        if (alertData.startTime != 0) {
            tvAlertStart.setText(dateFormat.format(new Date(alertData.startTime)));
        } else {
            tvAlertStart.setVisibility(View.GONE);
        }
        if (alertData.endTime != 0) {
            tvAlertEnd.setText(dateFormat.format(new Date(alertData.endTime)));
        } else {
            tvAlertEnd.setVisibility(View.GONE);
        }
        // The listener keeps the alert, the manager and the shared dialog array for use when the
        // button is pressed.
        btnDetails.setOnClickListener(new AlertClickListener(alertData, manager, dayHeaders));
        return root;
    }

    @Override
    public final CardView createCompactCardView(CityDataManager dataManager, AlertDialog[] dayHeaders) {
        // A card needs both the current daily and hourly entries; if either is null, no layout is
        // inflated and null is returned, so callers must handle a missing card.
        DataDispatcher dataRunnable = dataManager.dataRunnable;
        AlertInfo alertInfo = dataRunnable.getCurrentDaily();
        HourlyItem hourlyItem = dataRunnable.getCurrentHourly();

        if (alertInfo == null || hourlyItem == null) {
            return null;
        }

        int index = dataManager.request.cityId;
        View view = LayoutInflater.from(instance).inflate(LayoutIds.dialog_daily_push, null, false);
        requireView(view, ViewIds.dialog_daily_push_Barrier_1);
        FontScaleTextView btnDetails = (FontScaleTextView) requireView(view, ViewIds.dialog_daily_push_btn_details);
        requireView(view, ViewIds.dialog_daily_push_div_icon);
        ConstraintLayout divMain = (ConstraintLayout) requireView(view, ViewIds.dialog_daily_push_div_main);
        requireView(view, ViewIds.dialog_daily_push_iv_max_temp);
        requireView(view, ViewIds.dialog_daily_push_iv_min_temp);
        FontScaleTextView tv1 = (FontScaleTextView) requireView(view, ViewIds.dialog_daily_push_tv_1);
        FontScaleTextView tv2 = (FontScaleTextView) requireView(view, ViewIds.dialog_daily_push_tv_2);
        FontScaleTextView tv3 = (FontScaleTextView) requireView(view, ViewIds.dialog_daily_push_tv_3);
        FontScaleTextView tv4 = (FontScaleTextView) requireView(view, ViewIds.dialog_daily_push_tv_4);
        ClockTextView tvDate = (ClockTextView) requireView(view, ViewIds.dialog_daily_push_tv_date);
        FontScaleTextView tvDes = (FontScaleTextView) requireView(view, ViewIds.dialog_daily_push_tv_des);
        FontScaleTextView tvLocation = (FontScaleTextView) requireView(view, ViewIds.dialog_daily_push_tv_location);
        FontScaleTextView tvMaxTemp = (FontScaleTextView) requireView(view, ViewIds.dialog_daily_push_tv_max_temp);
        FontScaleTextView tvMinTemp = (FontScaleTextView) requireView(view, ViewIds.dialog_daily_push_tv_min_temp);
        FontScaleTextView tvTemp = (FontScaleTextView) requireView(view, ViewIds.dialog_daily_push_tv_temp);
        ClockTextView tvTime = (ClockTextView) requireView(view, ViewIds.dialog_daily_push_tv_time);
        requireView(view, ViewIds.dialog_daily_push_tv_time_ANCHOR);
        requireView(view, ViewIds.dialog_daily_push_tv_title);
        CachedImageView weatherIconImageView = (CachedImageView) requireView(view, ViewIds.dialog_daily_push_WeatherIconImageView);
        CardView root = (CardView) view;

        // A null or empty city name shows the current-location string resource; otherwise the text
        // reads like "Paris, France".
        if (TextUtils.isEmpty(dataManager.request.cityName)) {
            tvLocation.setText(StringIds.w_Manger_CurrentLocation);
        } else {
            tvLocation.setText(dataManager.request.cityName + ", " + dataManager.request.countryName);
        }
        // ClockTextView formats its own time, so it needs both the pattern and the city's time
        // zone to show the city's clock rather than the device's.
        tvTime.setFormat(UnitSettings.getLongTimeFormat());
        tvTime.setTimeZone(dataManager.request.timeZone);

        tvDate.setFormat(UnitSettings.getFullDateFormat());
        tvDate.setTimeZone(dataManager.request.timeZone);

        // The icon, description and max/min come from the daily entry, while the large temperature
        // comes from the current hourly entry.
        weatherIconImageView.setImageResource(alertInfo.dayIcon);
        tvTemp.setText(ClickGuard.formatTemperature(hourlyItem.temperature,false));
        tvDes.setText(alertInfo.dayTitle);
        tvMaxTemp.setText(ClickGuard.formatTemperature(alertInfo.maxTemp,false));
        tvMinTemp.setText(ClickGuard.formatTemperature(alertInfo.minTemp,false));

        // The hourly entry's day flag picks the day or night background for the main panel.
        divMain.setBackgroundResource(hourlyItem.isDay ? DrawableIds.bg_dialog_day : DrawableIds.bg_dialog_night);

        // The first four detail items fill the four rows; a row with no item keeps its layout
        // text, and any items past the fourth are not shown.
        ArrayList<ForecastItem> itemList = hourlyItem.getDetailItems();
        ForecastItem forecastItem;
        if (itemList.size() > 0) {
            forecastItem = itemList.get(0);
            // The label comes from the item's string resource and is joined to its formatted value
            // with ":" and no space, e.g. "Humidity" and "80%" give "Humidity:80%".
            tv1.setText(getString(forecastItem.nameRes) + ":" + WeatherUtils.formatWeatherValue(forecastItem));
        }
        if (itemList.size() > 1) {
            forecastItem = itemList.get(1);
            tv2.setText(getString(forecastItem.nameRes) + ":" + WeatherUtils.formatWeatherValue(forecastItem));
        }
        if (itemList.size() > 2) {
            forecastItem = itemList.get(2);
            tv3.setText(getString(forecastItem.nameRes) + ":" + WeatherUtils.formatWeatherValue(forecastItem));
        }
        if (itemList.size() > 3) {
            forecastItem = itemList.get(3);
            tv4.setText(getString(forecastItem.nameRes) + ":" + WeatherUtils.formatWeatherValue(forecastItem));
        }

        // The details button gets the city id as its index, the constant 1 and the shared dialog
        // array.
        btnDetails.setOnClickListener(new RadioItemClickListener(index, 1,dayHeaders));
        return root;
    }

    @Override
    public final Intent createIntent(int cityId, AlertData alertData) {
        Intent intent;
        // When no base instance exists, there is no Context to build from, so an explicit
        // component made of a fixed package string and MainActivity's class name names the target.
        if (WeatherAppBase.instance != null) {
            intent = new Intent(WeatherAppBase.instance, MainActivity.class);
        } else {
            intent = new Intent();
            intent.setComponent(new ComponentName("weather.forecast.alert.storm.radar", MainActivity.class.getName()));
        }
        // Extras are keyed by plain strings; whatever reads this intent must use the same key
        // spellings.
        intent.putExtra("startBy", "NotificationAlert");
        intent.putExtra("cityId", cityId);
        intent.putExtra("launchTo", "alert");
        // alertData is dereferenced here, so it must not be null.
        intent.putExtra("dataId", alertData.id);
        return intent;
    }

    @Override
    public final Intent createIntentForId(int cityId) {
        Intent intent;
        if (WeatherAppBase.instance != null) {
            intent = new Intent(WeatherAppBase.instance, MainActivity.class);
        } else {
            intent = new Intent();
            intent.setComponent(new ComponentName("weather.forecast.alert.storm.radar", MainActivity.class.getName()));
        }
        // Unlike the alert intent, this one marks a temperature-reminder start, opens "main" and
        // carries no dataId.
        intent.putExtra("startBy", "NotificationTempRemind");
        intent.putExtra("cityId", cityId);
        intent.putExtra("launchTo", "main");
        return intent;
    }

    @Override
    public final WidgetHelper createHelper() {
        // Each call builds a new helper rather than sharing one instance.
        return new WidgetHelper(24);
    }
}
