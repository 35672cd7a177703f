/*
 * Android application base class whose onCreate publishes the running app through several static
 * holders, then moves old preference keys from "SettingsModule" into the current settings classes.
 * It then scans this package's installed widget providers and registers an entry for each widget
 * base type a provider class extends. Last, it fills AppState and attaches city-list and
 * unit-settings listeners. Subclasses supply the helper, card views and intents through the
 * abstract methods. The static instance is set only in onCreate, so isMainProcess must not be
 * called before that.
 */
package fenvaro.lib.weather.base;

import android.app.ActivityManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import task.CityListCallback;
import app.task.DispatchTask;
import app.task.SettingsChangeRouter;
import app.task.WeatherAppObserver;

import app.widget.WidgetHelper;

import widget.SizedWidgetEntry;
import widget.StyleWidgetEntry;
import widget.WidgetRegistry;

import app.city.CityDataManager;
import app.city.CityListManager;
import city.CityModule;
import app.city.WeatherContext;

import v7.HourlyAdapter;
import ids.RemoteView;
import app.weather.ids.WeatherIconType;

import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget2x2_A_Background;
import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget2x2_A_Transparent;
import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget2x2_B_Background;
import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget2x2_B_Transparent;
import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget5x2Styles;
import fenvaro.lib.weather.remote_view.app_widgets.BaseWidgetAuto;
import fenvaro.lib.weather.remote_view.ui.configuration._Widget5x2StyleConfigurationActivity;
import fenvaro.lib.weather.remote_view.ui.configuration._WidgetAutoConfigurationActivity;
import fenvaro.lib.weather.ui_component.utils.GetSharedPreferencesNullPointerException;

import app.prefs.NotifySettings;
import app.prefs.DisplaySettings;
import app.prefs.UnitSettings;

import log.DebugLog;

import data.AlertData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.OkHttpClient;

import media.WidgetUtils;

import features.AppFeatures;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

import app.download.DownloadPaths;

import v7.AppContext;

import uihelper.UiHelper;
import fenvaro.weather.ui.AppState;
import uihelper.UiHelperHolder;

public abstract class WeatherAppBase extends AbstractApplication implements AppFeatures {
    public static final String TAG = "WeatherAppBase";
    public static final DebugLog logger = new DebugLog("WeatherAppBase");
    /**
     * Set as the first step of onCreate and never cleared; static helpers such as isMainProcess
     * read it to reach the Context.
     */
    public static WeatherAppBase instance;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whatever
     * thread posts it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final DispatchTask initializer = new DispatchTask(0);
    /**
     * This field object is the one later stored in AppState.dataStore, not the helper returned by
     * createHelper.
     */
    public final WidgetHelper dataFactory = new WidgetHelper(11);
    /**
     * Only a prefix: onCreate appends the package name, so the full value is known only after
     * onCreate has run.
     */
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=";

    /**
     * Returns true only when the ActivityManager lists a process whose name equals the package
     * name and whose importance is IMPORTANCE_FOREGROUND. A null manager, a null process list or
     * no such entry all give false. It dereferences instance, so calling it before onCreate throws
     * a NullPointerException.
     */
    public static boolean isMainProcess() {
        ActivityManager activityManager =
                (ActivityManager) instance.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos;
        if (activityManager != null && (runningAppProcessInfos = activityManager.getRunningAppProcesses()) != null) {
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcessInfos) {
                if (instance.getPackageName().equals(info.processName) && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                    return true;
            }
        }
        return false;
    }

    /**
     * Called once from onCreate; the returned helper becomes WeatherIconType.delegate.
     */
    abstract public WidgetHelper createHelper();

    abstract public CardView createCardView(AlertData alertData, CityDataManager cityDataManager, AlertDialog[] cardIdArray);

    abstract public CardView createCompactCardView(CityDataManager cityDataManager, AlertDialog[] cardIdArray);

    abstract public Intent createIntent(int cardId, AlertData alert);

    abstract public Intent createIntentForId(int cardId);

    @Override
    public final boolean isFeatureEnabled() {
        return true;
    }

    @Override
    public final ArrayList getConfigurationActivities() {
        ArrayList configurationActivities = new ArrayList<>();
        configurationActivities.add(_Widget5x2StyleConfigurationActivity.class);
        configurationActivities.add(_WidgetAutoConfigurationActivity.class);
        configurationActivities.addAll(super.getConfigurationActivities());
        return configurationActivities;
    }

    @Override
    public final String getAppKey() {
        return "weather1";
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate so that any code reached from the superclass's onCreate
        // that reads instance already sees this object.
        instance = this;
        super.onCreate();
        System.nanoTime();
        // reading the static field makes sure its class is initialized
        Context appContext = WeatherIconType.application;
        // A second onCreate in the same process would append the package name a second time.
        playStoreUrl += instance.getPackageName();
        if (AppContext.app == null) {
            // The writes happen under the AppContext.class monitor, and notifyAll wakes any thread
            // waiting on that monitor so it can see app and preferences.
            synchronized (AppContext.class) {
                AppContext.app = this;
                AppContext.preferences = getSharedPreferences("_WeatherUiComponentSettings2021", MODE_PRIVATE);
                AppContext.class.notifyAll();
            }
            // Checked after the lock is released; a null preferences object stops startup with an
            // exception instead of failing later on first use.
            if (AppContext.preferences == null) {
                throw new GetSharedPreferencesNullPointerException("app.getSharedPreferences(\"_WeatherUiComponentSettings2021\", Context.MODE_PRIVATE) return null");
            }
        }
        // Each old key below follows the same steps: read it, remove it with apply(), then map its
        // value to the new setting. The in-memory removal takes effect at once, so a key is
        // migrated only once. A value with no matching case is still removed but sets nothing.
        SharedPreferences settings = getSharedPreferences("SettingsModule", MODE_PRIVATE);
        if (settings.contains("Utp")) {
            boolean utp = settings.getBoolean("Utp", true);
            settings.edit().remove("Utp").apply();
            UnitSettings.setCelsius(utp);
        }
        // Runs after the "Utp" check, so if both keys exist the value of "tmpC" is the one left in
        // UnitSettings.
        if (settings.contains("tmpC")) {
            boolean tmpC = settings.getBoolean("tmpC", true);
            settings.edit().remove("tmpC").apply();
            UnitSettings.setCelsius(tmpC);
        }
        // The old code order differs from the new one: stored 0 becomes speed unit 1, 1 becomes 2,
        // and 2 becomes 0.
        if (settings.contains("u.wsp")) {
            int speedUnit = settings.getInt("u.wsp", 0);
            settings.edit().remove("u.wsp").apply();
            switch (speedUnit) {
                case 0:
                    UnitSettings.setSpeedUnit(1);
                    break;
                case 1:
                    UnitSettings.setSpeedUnit(2);
                    break;
                case 2:
                    UnitSettings.setSpeedUnit(0);
                    break;
            }
        }
        // Copies values 0 to 3 unchanged. It runs after "u.wsp", so when both keys are present
        // this one decides the speed unit.
        if (settings.contains("Usp")) {
            int speedUnit = settings.getInt("Usp", 0);
            settings.edit().remove("Usp").apply();
            switch (speedUnit) {
                case 0:
                    UnitSettings.setSpeedUnit(0);
                    break;
                case 1:
                    UnitSettings.setSpeedUnit(1);
                    break;
                case 2:
                    UnitSettings.setSpeedUnit(2);
                    break;
                case 3:
                    UnitSettings.setSpeedUnit(3);
                    break;
            }
        }
        // The same rotation as "u.wsp": 0 becomes 1, 1 becomes 2, 2 becomes 0. A later "Upc" key
        // overrides the result.
        if (settings.contains("u.prec")) {
            int precipitationUnit = settings.getInt("u.prec", 0);
            settings.edit().remove("u.prec").apply();
            switch (precipitationUnit) {
                case 0:
                    UnitSettings.setPrecipitationUnit(1);
                    break;
                case 1:
                    UnitSettings.setPrecipitationUnit(2);
                    break;
                case 2:
                    UnitSettings.setPrecipitationUnit(0);
                    break;
            }
        }
        if (settings.contains("Upc")) {
            int precipitationUnit = settings.getInt("Upc", 0);
            settings.edit().remove("Upc").apply();
            switch (precipitationUnit) {
                case 0:
                    UnitSettings.setPrecipitationUnit(0);
                    break;
                case 1:
                    UnitSettings.setPrecipitationUnit(1);
                    break;
                case 2:
                    UnitSettings.setPrecipitationUnit(2);
                    break;
            }
        }
        // Swaps the two old values: 0 becomes 1 and 1 becomes 0. A "Uds" key checked next
        // overrides it.
        if (settings.contains("u.vi")) {
            int distanceUnit = settings.getInt("u.vi", 0);
            settings.edit().remove("u.vi").apply();
            switch (distanceUnit) {
                case 0:
                    UnitSettings.setDistanceUnit(1);
                    break;
                case 1:
                    UnitSettings.setDistanceUnit(0);
                    break;
            }
        }
        if (settings.contains("Uds")) {
            int distanceUnit = settings.getInt("Uds", 0);
            settings.edit().remove("Uds").apply();
            switch (distanceUnit) {
                case 0:
                    UnitSettings.setDistanceUnit(0);
                    break;
                case 1:
                    UnitSettings.setDistanceUnit(1);
                    break;
                case 2:
                    UnitSettings.setDistanceUnit(2);
                    break;
            }
        }
        // Swaps the two old values: stored 0 becomes altitude unit 1 and 1 becomes 0.
        if (settings.contains("u.al")) {
            int altitudeUnit = settings.getInt("u.al", 0);
            settings.edit().remove("u.al").apply();
            switch (altitudeUnit) {
                case 0:
                    UnitSettings.setAltitudeUnit(1);
                    break;
                case 1:
                    UnitSettings.setAltitudeUnit(0);
                    break;
            }
        }
        // Reverses the order: 0 becomes 3, 1 becomes 2, 2 becomes 1. The "Ups" key checked next
        // overrides this.
        if (settings.contains("u.pa")) {
            int pressureUnit = settings.getInt("u.pa", 0);
            settings.edit().remove("u.pa").apply();
            switch (pressureUnit) {
                case 0:
                    UnitSettings.setPressureUnit(3);
                    break;
                case 1:
                    UnitSettings.setPressureUnit(2);
                    break;
                case 2:
                    UnitSettings.setPressureUnit(1);
                    break;
            }
        }
        if (settings.contains("Ups")) {
            int pressureUnit = settings.getInt("Ups", 0);
            settings.edit().remove("Ups").apply();
            // Six old codes fold into four: 0 and 1 both give 1, 2 and 3 both give 0, 4 gives 2, 5
            // gives 3. For example, a stored 3 becomes pressure unit 0.
            switch (pressureUnit) {
                case 0:
                case 1:
                    UnitSettings.setPressureUnit(1);
                    break;
                case 2:
                case 3:
                    UnitSettings.setPressureUnit(0);
                    break;
                case 4:
                    UnitSettings.setPressureUnit(2);
                    break;
                case 5:
                    UnitSettings.setPressureUnit(3);
                    break;
            }
        }
        if (settings.contains("tfm")) {
            int timeFormat = settings.getInt("tfm", 0);
            settings.edit().remove("tfm").apply();
            switch (timeFormat) {
                case 0:
                    UnitSettings.setTimeFormat(0);
                    break;
                case 1:
                    UnitSettings.setTimeFormat(1);
                    break;
                case 2:
                    UnitSettings.setTimeFormat(2);
                    break;
            }
        }
        if (settings.contains("Tt")) {
            int timeFormat = settings.getInt("Tt", 0);
            settings.edit().remove("Tt").apply();
            switch (timeFormat) {
                case 0:
                    UnitSettings.setTimeFormat(0);
                    break;
                case 1:
                    UnitSettings.setTimeFormat(1);
                    break;
                case 2:
                    UnitSettings.setTimeFormat(2);
                    break;
            }
        }
        // The old value is a pattern string, not an index. "dd/MM/yyyy" becomes 1, and any other
        // string, including the empty default, is removed without setting anything.
        if (settings.contains("date")) {
            String dateFormatString = settings.getString("date", "");
            settings.edit().remove("date").apply();
            switch (dateFormatString) {
                case "yyyy/MM/dd":
                    UnitSettings.setDateFormat(0);
                    break;
                case "dd/MM/yyyy":
                    UnitSettings.setDateFormat(1);
                    break;
                case "MM/dd/yyyy":
                    UnitSettings.setDateFormat(2);
                    break;
            }
        }
        // Checked after the "date" string key, so an index stored here wins over the pattern
        // string.
        if (settings.contains("Td")) {
            int dateFormat = settings.getInt("Td", 0);
            settings.edit().remove("Td").apply();
            switch (dateFormat) {
                case 0:
                    UnitSettings.setDateFormat(0);
                    break;
                case 1:
                    UnitSettings.setDateFormat(1);
                    break;
                case 2:
                    UnitSettings.setDateFormat(2);
                    break;
            }
        }
        if (settings.contains("Dfs")) {
            int fontScale = settings.getInt("Dfs", 0);
            settings.edit().remove("Dfs").apply();
            // Stored 0 stays 0, while 1 to 3 shift up by one to 2 to 4; no old code maps to 1.
            switch (fontScale) {
                case 0:
                    DisplaySettings.setFontScale(0);
                    break;
                case 1:
                    DisplaySettings.setFontScale(2);
                    break;
                case 2:
                    DisplaySettings.setFontScale(3);
                    break;
                case 3:
                    DisplaySettings.setFontScale(4);
                    break;
            }
        }
        // Like the keys above, these three are removed once they are copied into the settings.
        if (settings.contains("theme")) {
            // Unlike the keys above, the theme value is copied with no mapping, so any stored
            // integer goes straight to setThemeMode.
            DisplaySettings.setThemeMode(settings.getInt("theme", 0));
            settings.edit().remove("theme").apply();
        }
        if (settings.contains("push.time")) {
            // A null default is passed, so a key whose stored value is not a string reaches
            // setDailyPush as it is read here.
            NotifySettings.setDailyPush(settings.getString("push.time", null));
            settings.edit().remove("push.time").apply();
        }
        if (settings.contains("push.alert")) {
            NotifySettings.setAlertDialogEnabled(settings.getBoolean("push.alert", true));
            settings.edit().remove("push.alert").apply();
        }
        // The flag is cleared just before init receives this application.
        CityModule.initialized = false;
        CityModule.init(this);
        WeatherContext.dataCache = new WidgetHelper(10);
        // The subclass helper goes to WeatherIconType. The field helper created with 11 goes to
        // AppState further down, so the two are different objects.
        WidgetHelper dataFactory = createHelper();
        // Like the static read near the top of onCreate, this read makes the JVM initialize the
        // class if it has not been initialized yet; the value itself is not used.
        HashSet lazyFieldBridge = HourlyAdapter.entries;
        WeatherIconType.application = this;
        WeatherIconType.delegate = dataFactory;
        DownloadPaths.helper = new WidgetHelper(12);
        Set widgetSet = WidgetRegistry.widgets;
        // Reads back the application just stored in WeatherIconType.application, so this Context
        // is this object.
        Context context = WeatherIconType.application;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        final String packageName = context.getPackageName();
        // From Android O on, providers are listed through WidgetUtils with the package name;
        // earlier versions get every installed provider, which the package check below filters
        // down to this app's own providers.
        for (AppWidgetProviderInfo info : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                WidgetUtils.getInstalledWidgetProviders(appWidgetManager, packageName) : appWidgetManager.getInstalledProviders()) {
            if (!packageName.equals(info.provider.getPackageName())) {
                continue;
            }
            try {
                ComponentName componentName = info.provider;
                final String className = componentName.getClassName();
                final Class<BaseWidget5x2Styles> style = BaseWidget5x2Styles.class;
                // Loads the provider's class by name so it can be tested against each base type. A
                // provider can extend more than one base, and it then adds one entry for each
                // match.
                final Class<?> clazz = Class.forName(className);
                final boolean assignableFrom = style.isAssignableFrom(clazz);
                final Set map = WidgetRegistry.widgets;
                if (assignableFrom) {
                    // The second argument tells the style-based entries apart: 0 for the 5x2 style
                    // widgets and 1 for the auto widgets.
                    map.add(new StyleWidgetEntry(clazz, 0));
                }
                if (BaseWidgetAuto.class.isAssignableFrom(clazz)) {
                    map.add(new StyleWidgetEntry(clazz, 1));
                }
                if (BaseWidget2x2_A_Background.class.isAssignableFrom(clazz)) {
                    map.add(new SizedWidgetEntry(clazz, RemoteView.WIDGET_2X2_A_BACKGROUND));
                }
                if (BaseWidget2x2_A_Transparent.class.isAssignableFrom(clazz)) {
                    map.add(new SizedWidgetEntry(clazz, RemoteView.WIDGET_2X2_A_TRANSPARENT));
                }
                if (BaseWidget2x2_B_Background.class.isAssignableFrom(clazz)) {
                    map.add(new SizedWidgetEntry(clazz, RemoteView.WIDGET_2X2_B_BACKGROUND));
                }
                if (BaseWidget2x2_B_Transparent.class.isAssignableFrom(clazz)) {
                    map.add(new SizedWidgetEntry(clazz, RemoteView.WIDGET_2X2_B_TRANSPARENT));
                }
            } catch (ClassNotFoundException ignored) {
            }
        }
        // Runs after the registry scan, so widget entries are already in WidgetRegistry.widgets
        // when this task is submitted.
        WeatherIconType.submit(new DispatchTask(5));
        // Reading the static field makes the JVM initialize UiHelperHolder if needed; the local
        // itself is not used.
        UiHelper uiHelper = UiHelperHolder.instance;
        AppState.weatherApp = this;
        AppState.dataStore = this.dataFactory;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // A client built from a default builder, with no interceptors or timeouts changed.
        AppState.client = clientBuilder.build();
        // This relies on AppState.weatherApp having been assigned just before.
        AppState.preferences = AppState.weatherApp.getSharedPreferences("WeatherUiHelperApi", MODE_PRIVATE);
        // Listeners are attached after CityModule.init and the settings moves, so the writes made
        // above happen before any of them are in place.
        CityListManager.addListener(new CityListCallback());
        CityListManager.cityListLiveData.observeAlways(new WeatherAppObserver(this));
        // The router is added only after all the old unit keys have been moved, so those migration
        // writes happen before it is attached.
        UnitSettings.addListener(new SettingsChangeRouter(this, 0));
        System.nanoTime();
    }
}
