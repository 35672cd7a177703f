/*
 * Weather service that shows overlay dialogs for alerts and daily city summaries and builds the
 * intents that open the app for a city. initService registers a settings listener that restarts
 * the service modules, and releaseResources removes it, so the two calls must pair up. notifyAlert
 * and notifyCity inflate a layout, fill it from the city and weather data, show it as an overlay
 * window and wire its button to open an activity and dismiss the dialog. getBackgroundRes supplies
 * the summary background from the first hourly entry's weather code and day flag.
 */
package fenvaro.app.weather.weather01.ui.service;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import atreides.app.weather.base.entities.CityEntity;
import atreides.app.weather.base.entities.DailyWeatherEntity;
import atreides.app.weather.base.entities.HourlyWeatherEntity;
import atreides.app.weather.base.entities.WeatherAlertEntity;

import weathercore.app.base.data.city.City;

import fenvaro.app.weather.app_base.service.WeatherServiceBase;
import fenvaro.app.weather.weather01.ui.activity.ac_launcher.LauncherActivity;
import fenvaro.app.weather.weather01.ui.activity.ac_main.MainWeatherActivity;
import fenvaro.app.weather.weather01.ui.cos_view.BaseIconView;

import common.app.weather.data.prefs.CityPrefs;
import weatherlib.app.common.base.utils.HourlyWeatherLoader;
import common.app.weather.data.util.WeatherFormatter;
import common.app.weather.ui.page.ActivityHelper;
import common.app.weather.ui.helper.icon.WeatherIconProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import weather.forecast.alert.storm.radar.R;

public class MainWeatherService extends WeatherServiceBase {

    public static final String logTag = MainWeatherService.class.getSimpleName();

    /**
     * Calls refreshService whenever ActivityHelper reports a settings change; it holds a reference
     * to this service, so it must be removed in releaseResources.
     */
    public final ActivityHelper.OnSettingsChanged refreshListener = new ActivityHelper.OnSettingsChanged() {
        @Override
        public void onSettingsChanged() {
            refreshService(MainWeatherService.this);
        }
    };

    public static void startService(Context context) {
        if (context == null) return;
        // From Android O a background app may not start a plain service, so outside the foreground
        // the service is started in foreground mode, and only when notifications are enabled;
        // otherwise nothing starts. Before O a plain start is always used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isAppInForeground(context)) {
                context.startService(new Intent(context, MainWeatherService.class));
            } else if (CityPrefs.isNotificationEnabled()) {
                context.startForegroundService(new Intent(context, MainWeatherService.class));
            }
        } else {
            context.startService(new Intent(context, MainWeatherService.class));
        }
    }

    @Override
    public void initService() {
        ActivityHelper.addSettingsListener(refreshListener);
    }

    @Override
    public boolean isForegroundEnabled() {
        return true;
    }

    @Override
    public Intent createCityIntent(int cityId, int type) {
        // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK replaces
        // any existing task; the extras match those set by the alert dialog's button.
        Intent intent = new Intent(this, LauncherActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("launchTo", 8);
        intent.putExtra("cityId", cityId);
        return intent;
    }

    @Override
    public Intent createAlertIntent(int cityId) {
        // SINGLE_TOP reuses a MainWeatherActivity already on top, which then receives cityId
        // through the new intent.
        return new Intent(this, MainWeatherActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("cityId", cityId);
    }

    @Override
    public void releaseResources() {
        ActivityHelper.removeSettingsListener(refreshListener);
    }

    public static void refreshService(MainWeatherService service) {
        // Stop runs before start, so the modules come back up after a settings change.
        service.stopModules();
        service.startModules();
    }

    @Override
    public void notifyAlert(City info, WeatherAlertEntity alert) {
        // A missing city or alert shows nothing.
        if (info == null || alert == null) return;
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_alert_push_v1, null);

        ((TextView) contentView.findViewById(R.id.tv_city)).setText(info.getCityEntity().getCityName());
        ((TextView) contentView.findViewById(R.id.tv_alert)).setText(alert.getAlertText());

        // Shown as an overlay window because it is opened from the service
        final Dialog dialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme).create();
        // Each setType call replaces the previous one, so the window ends up as TYPE_PHONE before
        // O and TYPE_APPLICATION_OVERLAY from O; either way showing it needs the
        // draw-over-other-apps permission.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        dialog.show();
        // The content is set after show because AlertDialog installs its own layout when first
        // shown, which would replace a view set earlier.
        dialog.getWindow().setContentView(contentView);

        ((Button) contentView.findViewById(R.id.btn_add)).setOnClickListener(v -> {
            // Taps that ActivityHelper reports as too fast are ignored, so quick repeated taps
            // don't launch the activity again.
            if (ActivityHelper.isFastClick()) return;
            Intent intent = new Intent(MainWeatherService.this, LauncherActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("launchTo", 8);
            // The city id is read from the alert's city when the button is tapped.
            intent.putExtra("cityId", info.getCityEntity().getCityId());
            startActivity(intent);
            dialog.dismiss();
        });
    }

    @Override
    public void notifyCity(City city) {
        if (city == null) return;
        // The date text uses HourlyWeatherLoader's format set to the city's time zone, applied to
        // the first hourly entry's time.
        final SimpleDateFormat dateFormat = HourlyWeatherLoader.getDateFormat(city.getCityEntity().getTimeZone());
        final SimpleDateFormat weekFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
        weekFormat.setTimeZone(city.getCityEntity().getTimeZone());

        ArrayList<DailyWeatherEntity> dailyWeatherEntities = HourlyWeatherLoader.getDailyList(city);
        ArrayList<HourlyWeatherEntity> hourlyWeatherEntities = HourlyWeatherLoader.getHourlyList(city);
        // At least one daily and one hourly entry are needed, since index 0 of each is shown as
        // the current weather.
        if (dailyWeatherEntities.isEmpty() || hourlyWeatherEntities.isEmpty())
            return;

        final CityEntity cityEntity = city.getCityEntity();
        final DailyWeatherEntity daily = dailyWeatherEntities.get(0);
        final HourlyWeatherEntity hourly = hourlyWeatherEntities.get(0);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_daily_push_v1, null);

        // The background comes from the first hourly entry's weather code and day flag.
        view.findViewById(R.id.layout_main).setBackgroundResource(getBackgroundRes(hourly.getWeatherCode(), hourly.isDay()));

        ((TextView) view.findViewById(R.id.tv_city)).setText(cityEntity.getCityName());
        ((TextView) view.findViewById(R.id.tv_date)).setText(dateFormat.format(new Date(hourly.getTime())));
        ((BaseIconView) view.findViewById(R.id.iv_icon)).setAnimation(((WeatherIconProvider) null).getIconAnimation(hourly.getWeatherCode()));
        ((TextView) view.findViewById(R.id.tv_temp)).setText(WeatherFormatter.formatHourlyTemperature(hourly, false));
        ((TextView) view.findViewById(R.id.tv_main_describe)).setText(hourly.getDescription());
        ((TextView) view.findViewById(R.id.tv_wind)).setText(getString(R.string.co_wind) + " " + WeatherFormatter.formatWindSpeed(hourly.getWindSpeed(), false) + " " + hourly.getWindDirection());
        ((TextView) view.findViewById(R.id.tv_rain_probability)).setText(getString(R.string.co_rain_probability) + ": " + WeatherFormatter.getRainProbability(daily) + "%");

        TextView max = ((TextView) view.findViewById(R.id.tv_max));
        TextView min = ((TextView) view.findViewById(R.id.tv_min));
        // Max and min come from the first daily entry, so they describe today rather than the
        // current hour.
        max.setText(WeatherFormatter.formatTemperature(daily.getMaxTemp(), false));
        min.setText(WeatherFormatter.formatTemperature(daily.getMinTemp(), false));
        ((TextView) view.findViewById(R.id.tv_max0)).setText(max.length() > min.length() ? max.getText() : min.getText());

        TextClock textClock = view.findViewById(R.id.tv_time);
        // Both formats get the same pattern chosen by the app preference, so TextClock shows it
        // whatever the system 12/24-hour setting; with the preference on, "HH:mm" is used either
        // way.
        textClock.setFormat12Hour(CityPrefs.is24HourFormat() ? "HH:mm" : "h:mm a");
        textClock.setFormat24Hour(!CityPrefs.is24HourFormat() ? "h:mm a" : "HH:mm");
        // The clock ticks in the city's time zone rather than the device's.
        textClock.setTimeZone(cityEntity.getTimeZone().getID());

        // Same overlay window setup as in notifyAlert, with the content again set after show.
        final Dialog dialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme).create();
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        dialog.show();
        dialog.getWindow().setContentView(view);

        ((Button) view.findViewById(R.id.btn_add)).setOnClickListener(v -> {
            if (ActivityHelper.isFastClick()) return;
            // Started from the service, so NEW_TASK is required; SINGLE_TOP reuses a
            // MainWeatherActivity already on top and passes it the city id.
            Intent intent = new Intent(MainWeatherService.this, MainWeatherActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("cityId", city.getCityEntity().getCityId());
            startActivity(intent);
            dialog.dismiss();
        });
    }

    /**
     * Maps groups of weather codes to widget backgrounds, with isDay picking the day or night
     * variant. The fog group has a single image for both, and codes not listed fall back to the
     * sunny pair. For example, code 7 at night gives bg_widget01_06_night_cloudy.
     */
    public static int getBackgroundRes(int weatherCode, boolean isDay) {
        switch (weatherCode) {
            case 1:
            case 30:
            case 31:
            case 32:
            case 33:
                if (isDay) {
                    return R.mipmap.bg_widget01_01_sunny;
                }
                return R.mipmap.bg_widget01_02_night_sunny;
            case 5:
            case 11:
            case 37:
                return R.mipmap.bg_widget01_07_fog;

            case 2:
            case 3:
            case 4:
            case 6:
            case 34:
            case 35:
            case 36:
            case 38:
                if (isDay) {
                    return R.mipmap.bg_widget01_03_partly_cloudy;
                } else {
                    return R.mipmap.bg_widget01_04_night_partly_cloudy;
                }

            case 7:
            case 8:
                if (isDay) {
                    return R.mipmap.bg_widget01_05_cloudy;
                } else {
                    return R.mipmap.bg_widget01_06_night_cloudy;
                }

            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 25:
            case 26:
            case 39:
            case 40:
            case 41:
            case 42:
                if (isDay) {
                    return R.mipmap.bg_widget01_09_rain;
                } else {
                    return R.mipmap.bg_widget01_10_night_rain;
                }

            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 29:
            case 43:
            case 44:
                if (isDay) {
                    return R.mipmap.bg_widget01_11_snowing;
                } else {
                    return R.mipmap.bg_widget01_12_night_snowing;
                }

            default:
                if (isDay) {
                    return R.mipmap.bg_widget01_01_sunny;
                } else {
                    return R.mipmap.bg_widget01_02_night_sunny;
                }
        }
    }
}
