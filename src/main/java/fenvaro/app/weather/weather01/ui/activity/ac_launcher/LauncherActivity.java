/*
 * Decides where the app goes at launch. If stored data needs migrating, it opens the migration
 * screen and stops. Otherwise it builds a stack of intents with the main weather screen for the
 * chosen city at the base, adds one screen for each bit set in the "launchTo" extra, and starts
 * them together with no transition. The overridden hooks tell the base launcher to show the guide
 * when no cities are saved, which main class to use, and which location permissions to request.
 */
package fenvaro.app.weather.weather01.ui.activity.ac_launcher;

import android.Manifest;
import android.content.Intent;

import weathercore.app.base.data.city.City;

import fenvaro.app.weather.weather01.db_migrate.MigrateV1toV2Activity;
import fenvaro.app.weather.weather01.ui.activity.ac_alert.WeatherAlertActivity;
import fenvaro.app.weather.weather01.ui.activity.ac_city_management.CityManagementActivity;
import fenvaro.app.weather.weather01.ui.activity.ac_daily.DailyWeatherActivity;
import fenvaro.app.weather.weather01.ui.activity.ac_hourly.HourlyWeatherActivity;
import fenvaro.app.weather.weather01.ui.activity.ac_main.MainWeatherActivity;
import fenvaro.app.weather.weather01.ui.activity.ac_settings.WidgetInfoActivity;
import fenvaro.app.weather.weather01.ui.activity.ac_today.TodayDetailActivity;

import common.app.weather.data.prefs.CityPrefs;

import common.app.weather.ui.migrate.MigrationHelper;

import java.util.ArrayList;

import net.fenvaro.android.xmlparser.activity.AbstractLaunchActivity;

public class LauncherActivity extends AbstractLaunchActivity
{
    public static final String TAG = LauncherActivity.class.getSimpleName();
    
    /**
     * Bit flags combined in the "launchTo" extra. For example, launchTo = 6 (2 | 4) stacks the
     * hourly screen and then the daily screen above the main screen.
     */
    public static final int LAUNCH_TO_HOURLY = 1 << 1;
    public static final int LAUNCH_TO_DAILY = 1 << 2;
    public static final int LAUNCH_TO_ALERT = 1 << 3;
    public static final int LAUNCH_TO_WIDGET = 1 << 4;
    public static final int LAUNCH_TO_TODAY = 1 << 5;
    public static final int LAUNCH_TO_CITY_MANAGEMENT = 1 << 6;
    
    @Override
    public boolean shouldShowGuide()
    {
        return City.count() == 0;
    }
    
    @Override
    public Class<?> getMainActivityClass()
    {
        return MainWeatherActivity.class;
    }
    
    @Override
    public String[] getPermissions()
    {
        // 返回地理位置的权限数组
        String[] perms = new String[]
                {
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                };
        return perms;
    }
    
    @Override
    public void initLaunchState()
    {
        launchState = 4;
    }
    
    @Override
    public void onLaunch()
    {
        // Migration takes priority: no other screen is started on this path, whatever launchTo
        // asks for.
        if(MigrationHelper.needsMigration())
        {
            Intent intent = new Intent(this, MigrateV1toV2Activity.class);
            startActivity(intent);
            return;
        }


        int launchTo = getIntent().getIntExtra("launchTo", 0);
        // Without an explicit cityId the current city from preferences is used, while hourlyId and
        // dailyId fall back to -1 when absent.
        int cityId = getIntent().getIntExtra("cityId", CityPrefs.getCurrentCityId());
        int hourlyId = getIntent().getIntExtra("hourlyId", -1);
        int dailyId = getIntent().getIntExtra("dailyId", -1);
        ArrayList<Intent> intents = new ArrayList<>();
        // The main screen goes first in the array, so it sits at the bottom of the back stack and
        // the user returns to it from any detail screen stacked above.
        Intent intie = new Intent(this, MainWeatherActivity.class);
        intie.putExtra("cityId", cityId);
        intents.add(intie);
        if ((launchTo & LAUNCH_TO_HOURLY) != 0)
        {
            intie = HourlyWeatherActivity.startActivityIntent(this, cityId, hourlyId);
            intents.add(intie);
        }
        if ((launchTo & LAUNCH_TO_DAILY) != 0)
        {
            intie = DailyWeatherActivity.startActivityIntent(this, cityId, dailyId);
            intents.add(intie);
        }
        if ((launchTo & LAUNCH_TO_ALERT) != 0)
        {
            intie = WeatherAlertActivity.startActivityIntent(this, cityId);
            intents.add(intie);
        }
        if ((launchTo & LAUNCH_TO_WIDGET) != 0)
        {
            // The widget screen is the only requested page opened without a city extra.
            intie = new Intent(this, WidgetInfoActivity.class);
            intents.add(intie);
        }
        if ((launchTo & LAUNCH_TO_TODAY) != 0)
        {
            intie = TodayDetailActivity.startActivityIntent(this, cityId);
            intents.add(intie);
        }
        // City management is added only when at least one city exists, so launchTo with bit 64 and
        // no cities yields the main screen plus any other requested pages.
        if (City.count() > 0)
        {
            if ((launchTo & LAUNCH_TO_CITY_MANAGEMENT) != 0)
            {
                intie = new Intent(this, CityManagementActivity.class);
                intents.add(intie);
            }
        }
        // startActivities puts the last intent on top, and the order is fixed as main, hourly,
        // daily, alert, widget, today, city management, whatever order the bits were set in;
        // overridePendingTransition(0, 0) then removes the switch animation.
        startActivities(intents.toArray(new Intent[0]));
        overridePendingTransition(0, 0);
    }
}
