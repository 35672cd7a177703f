/*
 * Runs as a background Android service that owns a fixed set of modules and forwards every
 * lifecycle callback to them in list order. Each start command runs the modules, then replaces the
 * one pending wake-up alarm so the concrete subclass is started again after UPDATE_INTERVAL_MS.
 * The static weak instance lets other code reach the live service without keeping it alive.
 * Subclasses supply setup and teardown, notifications and intents. getCurrentCityId resolves which
 * saved city counts as current through a chain of fallbacks.
 */
package fenvaro.app.weather.app_base.service;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import atreides.app.weather.base.entities.WeatherAlertEntity;

import core.app.weather.base.ThreadUtils;
import weathercore.app.base.data.city.City;

import shared.app.weather.base.AppConfig;
import common.app.weather.data.prefs.CityPrefs;
import shared.app.weather.base.modules.AlarmModule;
import shared.app.weather.base.modules.NotificationModule;
import shared.app.weather.base.modules.ForecastModule;
import shared.app.weather.base.modules.ReceiverModule;
import shared.app.weather.base.modules.ServiceModule;
import shared.app.weather.base.modules.SyncModule;
import shared.app.weather.base.modules.UpdateModule;
import shared.app.weather.base.modules.WidgetModule;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class WeatherServiceBase extends Service {
    public static final String TAG = WeatherServiceBase.class.getSimpleName();
    /**
     * Debug builds use 5 * 60 * 1000 = 300000 ms (5 minutes); release builds use 3600000 ms (1
     * hour).
     */
    public static final int UPDATE_INTERVAL_MS = AppConfig.DEBUG ? 5 * 60 * 1000 : 1 * 60 * 60 * 1000 /* 1 hour */;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at the instance being
     * destroyed, so a newer instance created in between is not wiped.
     */
    public static WeakReference<WeatherServiceBase> instance;
    /**
     * The order modules are added in onCreate is the order in which every forwarded callback
     * reaches them.
     */
    public final ArrayList<ServiceModule> modules = new ArrayList<>();
    public PendingIntent alarmIntent;
    /**
     * A single-thread executor runs submitted tasks one at a time, in submission order.
     */
    public Executor executor = Executors.newSingleThreadExecutor(
            new ThreadUtils.NamedThreadFactory("MainWeatherService")
    );

    public WeatherServiceBase() {

    }

    /**
     * Check if the given context is in foreground. If at least one activity is visible. Then
     * return true.
     *
     * @return true If the app is visible to the user.
     */
    public static boolean isAppInForeground(Context context) {
        // Returns true only when a process whose name equals the package name has foreground
        // importance. A missing ActivityManager or a null process list gives false.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    if (context.getPackageName().equals(appProcess.processName) &&
                            appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only used through start
        // commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application is filled in only if nothing set it earlier, so an existing value is
        // kept.
        if (AppConfig.application == null) {
            AppConfig.application = getApplication();
        }
        instance = new WeakReference<>(this);

        // create the modules
        modules.add(new AlarmModule(this));
        modules.add(new NotificationModule(this));
        modules.add(new SyncModule(this));
        modules.add(new WidgetModule(this));
        modules.add(new ReceiverModule(this));
        modules.add(new UpdateModule(this));
        modules.add(new ForecastModule(this));
        // All modules are constructed before any module's onCreate runs, and initService runs
        // after all of them.
        for (ServiceModule module : modules) {
            module.onCreate();
        }

        initService();
    }

    @Override
    public void onDestroy() {
        // Subclass resources are released before the modules are torn down, which is the reverse
        // of onCreate's order.
        releaseResources();
        if (instance != null && instance.get() == this) {
            instance = null;
        }
        for (ServiceModule module : modules) {
            module.onDestroy();
        }

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        long st = System.nanoTime();

        for (ServiceModule module : modules) {
            module.onStartCommand(intent, flags, startId);
        }

        // Converts nanoseconds to milliseconds; for example, 2500000 ns becomes 2.5 ms.
        float msTime = (System.nanoTime() - st) / 1e6f;
        String useTimeLog = "onStartCommand: useTime=" + msTime;

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (null != alarmManager) {
            // Cancels the previous alarm first, so at most one wake-up from this service is
            // pending.
            if (alarmIntent != null) {
                alarmManager.cancel(alarmIntent);
            }

            final Intent pendIntent = new Intent(this, getClass());
            // Targeting getClass() restarts the concrete subclass. The fixed request code 123 with
            // FLAG_UPDATE_CURRENT reuses the same PendingIntent on each call.
            alarmIntent = PendingIntent.getService(this, 123, pendIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // A one-shot wall-clock alarm that wakes the device. Because each onStartCommand
            // schedules the next one, the service keeps starting itself once per interval.
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + UPDATE_INTERVAL_MS, alarmIntent);
        }
        return super.onStartCommand(intent, flags, startId);
    }


    public void startModules() {
        for (ServiceModule module : modules) {
            module.start();
        }
    }

    public void stopModules() {
        for (ServiceModule module : modules) {
            module.stop();
        }
    }

    public boolean isInForeground() {
        return isAppInForeground(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (ServiceModule module : modules) {
            module.onConfigurationChanged(newConfig);
        }
    }

    public abstract boolean isForegroundEnabled();

    /**
     * True only in debug builds, and then only if the subclass enables it.
     */
    public boolean shouldRunInForeground() {
        return AppConfig.DEBUG && isForegroundEnabled();
    }

    public abstract void initService();

    public abstract void releaseResources();

    public abstract void notifyCity(City city);

    public abstract void notifyAlert(City city, WeatherAlertEntity alert);

    public abstract Intent createCityIntent(int cityId, int flags);

    public abstract Intent createAlertIntent(int cityId);

    /**
     * Fallback order: the stored current city if it is still in the list, then the first location
     * city, then the last used city, then the first city in the list, else -1. For example, with
     * cities 5 and 9 (9 being a location) and a stored current id of 7, the result is 9.
     */
    public int getCurrentCityId() {
        final List<City> cityList = City.getAllCities();
        int currentCityId = CityPrefs.getCurrentCityId();
        int cityId = -1;
        for (City city : cityList) {
            if (city.getInfo().getId() == currentCityId) {
                cityId = city.getInfo().getId();
                break;
            }
        }

        if (cityId == -1) {
            // 尝试使用第一个Location
            for (City city : cityList) {
                if (city.getInfo().isLocation()) {
                    cityId = city.getInfo().getId();
                    break;
                }
            }
        }

        if (cityId == -1) {
            // 尝试使用最后一个使用的
            int lastCityId = CityPrefs.getLastCityId();
            for (City city : cityList) {
                if (city.getInfo().getId() == lastCityId) {
                    cityId = city.getInfo().getId();
                    break;
                }
            }
        }

        // Only an empty city list reaches the end with -1.
        if (cityId == -1 && !cityList.isEmpty()) {
            // 使用第一个
            cityId = cityList.get(0).getInfo().getId();
        }
        return cityId;
    }
}
