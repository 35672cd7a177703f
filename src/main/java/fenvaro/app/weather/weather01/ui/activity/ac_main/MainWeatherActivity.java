/*
 * Runs the main weather screen: a ViewPager of city pages whose adapter is filled by the city-list
 * observer, a two-layer background image behind it, and a toolbar with a title, an alert icon and
 * buttons for city management, settings and widget info. Pages report hourly, daily, alert and
 * scroll-offset data into four position-keyed SparseArrays through the put methods. Each put
 * re-derives only the chrome that depends on it, and always for the current pager position.
 * refreshUi runs all of these together on every page selection and list delivery. onCreate must
 * assign the views and pagerAdapter before the observers and listeners can fire, because every
 * refresh method dereferences them; when a migration is pending it hands off instead and onDestroy
 * skips all teardown.
 */
package fenvaro.app.weather.weather01.ui.activity.ac_main;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import atreides.app.weather.base.entities.DailyWeatherEntity;
import atreides.app.weather.base.entities.HourlyWeatherEntity;
import atreides.app.weather.base.entities.WeatherAlertEntity;

import weathercore.app.base.data.city.City;
import citylib.core.data.store.CityRepository;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import fenvaro.app.weather.app_base.activity.LocationWeatherActivityBase;
import fenvaro.app.weather.weather01.db_migrate.MigrateV1toV2Activity;
import fenvaro.app.weather.weather01.ui.activity.ac_alert.WeatherAlertActivity;
import fenvaro.app.weather.weather01.ui.activity.ac_city_management.CityAddActivity;
import fenvaro.app.weather.weather01.ui.activity.ac_city_management.CityManagementActivity;
import fenvaro.app.weather.weather01.ui.activity.ac_launcher.LauncherActivity;
import fenvaro.app.weather.weather01.ui.activity.ac_settings.SettingsActivity;
import fenvaro.app.weather.weather01.ui.activity.ac_settings.WidgetInfoActivity;
import fenvaro.app.weather.weather01.ui.cos_view.BaseIconView;
import fenvaro.app.weather.weather01.ui.cos_view.CityNavigatorView;
import fenvaro.app.weather.weather01.ui.service.MainWeatherService;

import toolapps.promotion.sdk.core.OnAppInfoLoadedListener;
import toolapps.promotion.sdk.core.ToolAppInfo;
import toolapps.promotion.sdk.core.ToolAppManager;

import weather.base.app.config.ConfigManager;
import shared.app.weather.base.AppConfig;
import common.weather.app.data.manager.CityManager;
import common.app.weather.data.prefs.CityPrefs;
import common.app.weather.ui.page.ActivityHelper;
import weather.base.app.ui.main.background.WeatherBackgrounds;
import weather.base.app.ui.main.view.page.CityPagerAdapter;
import weather.base.app.ui.main.view.page.LocatingDialog;
import weather.base.app.ui.main.view.page.WeatherPageFragment;
import common.app.weather.ui.migrate.MigrationHelper;
import weather.forecast.alert.storm.radar.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The location base class does the locating started in refreshLocateState and calls back the
 * onNetworkNotConnected / onLocateServiceDisabled / onLocateNetworkNotConnected overrides near the
 * end of this class.
 */
public class MainWeatherActivity extends LocationWeatherActivityBase {
    /**
     * Simple class name, handed to the base class's startLocating as the caller's tag.
     */
    public static final String TAG = MainWeatherActivity.class.getSimpleName();

    /**
     * position -> hourlyWeatherEntity
     */
    public final SparseArray<HourlyWeatherEntity> hourlyEntities = new SparseArray<>();
    /**
     * position -> dailyWeatherEntity
     */
    public final SparseArray<DailyWeatherEntity> dailyEntities = new SparseArray<>();
    /**
     * position -> AlertEntity
     */
    public final SparseArray<WeatherAlertEntity> alertEntities = new SparseArray<>();
    /**
     * position -> pageOffset
     */
    public final SparseArray<Float> pageOffsets = new SparseArray<>();

    // 构造方法
    public MainWeatherActivity() {
        // Both listeners are built here, while pagerAdapter is still null, but they are only
        // registered in onCreate after the adapter is assigned and removed again in onDestroy, so
        // their bodies never see a null adapter; a migrating instance never registers them at all.
        settingsChangedListener = new ActivityHelper.OnSettingsChanged() {
            @Override
            public void onSettingsChanged() {
                pagerAdapter.notifyDataSetChanged();
            }
        };

        settingsUpdatedListener = new ActivityHelper.OnSettingsUpdated() {
            @Override
            public void onSettingsUpdated() {
                pagerAdapter.notifyDataSetChanged();
            }
        };
    }

    // UI组件
    public View rootView;
    public AppCompatTextView titleText;
    public ViewPager viewPager;
    public CityNavigatorView cityNavigator;
    public CityPagerAdapter pagerAdapter;
    /**
     * bgBelowView shows the full background and is cross-faded by applyBackground; bgAboveView is
     * an overlay whose translation and alpha follow the current page's scroll offset in
     * updateBelowView.
     */
    public AppCompatImageView bgBelowView, bgAboveView;
    public AppCompatImageView alertIcon;

    // 内部变量
    public Drawable bgDrawable, bgAboveDrawable;           // 背景底层、背景上层图
    public LocatingDialog locateDialog;                    // 定位进度窗

    public boolean isMigrating = false;                    // 用于指示是否正在数据迁移，一旦是，执行空的onDestroy()。
    /**
     * -1 means no city is waiting to be shown; it is reset after the first list delivery, so later
     * list updates never force the pager back to this city.
     */
    public int pendingCityId = -1;                         // 记录intent传递过来的当前城市id。城市列表加载后会使用。

    public ActivityHelper.OnSettingsChanged settingsChangedListener;
    public ActivityHelper.OnSettingsUpdated settingsUpdatedListener;

    // 列表请求监听
    public final Observer<List<City>> cityListObserver = new Observer<List<City>>() {
        @Override
        public void onChanged(List<City> cities) {
            // RTL布局时倒序显示
            if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                // The reverse is done on a copy so the list handed to this observer is left
                // untouched; for example [A, B, C] becomes [C, B, A], which puts the first city at
                // the right-hand end under an RTL layout.
                List<City> rtlList = new ArrayList<>(cities);
                Collections.reverse(rtlList);
                cities = rtlList;
            }

            // 更新UI
            pagerAdapter.setCities(cities);
            // refreshUi runs before the jump to pendingCityId, so it reads whatever item the pager
            // currently has; if the jump below changes the page, onPageSelected calls refreshUi
            // again for the new city.
            refreshUi();

            // 一旦列表加载完毕，自动定位到指定的城市。
            if (pendingCityId >= 0) {
                // Linear search by city id; with pendingCityId 7 and that city at index 2 the
                // pager moves to item 2. If no page matches, the pager stays where it is and the
                // id is still dropped below.
                for (int index = 0; index < pagerAdapter.getCount(); index++) {
                    if (pagerAdapter.getPage(index).getCity().getCityId() == pendingCityId) {
                        viewPager.setCurrentItem(index);
                        break;
                    }
                }

                // 对列表的第一次处理完毕，可以释放此变量了。
                pendingCityId = -1;
            }

            // Index of the first page whose city is the located one, or -1 when none is, so the
            // navigator can mark that tab.
            int locateIndex = -1;
            for (int index = 0; index < pagerAdapter.getCount(); index++) {
                if (pagerAdapter.getPage(index).getCity().isLocatedCity()) {
                    locateIndex = index;
                    break;
                }
            }
            cityNavigator.setHasLocateCity(locateIndex);
        }
    };

    // 延时更新背景任务
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted 360 ms after a 300 ms cross-fade starts; it swaps the finished TransitionDrawable for
     * the plain new background so the view no longer holds both layers.
     */
    public final Runnable backgroundRunnable = new Runnable() {
        @Override
        public void run() {
            // 过渡动画结束后，直接显示新的背景图
            if (null != getBgBelowView()) {
                if (null != getBgDrawable()) {
                    getBgBelowView().setImageDrawable(getBgDrawable());
                }
            }
        }
    };


    // 获取view的方法
    private ViewPager getViewPager() {
        return viewPager;
    }

    private LocatingDialog getLocateDialog() {
        return locateDialog;
    }

    private LocatingDialog setLocateDialog(LocatingDialog locateDialog) {
        this.locateDialog = locateDialog;
        return this.locateDialog;
    }

    private AppCompatImageView getBgBelowView() {
        return bgBelowView;
    }

    private Drawable getBgDrawable() {
        return bgDrawable;
    }

    /**
     * Returns the raw SparseArray type, so callers must cast each element to WeatherAlertEntity.
     */
    private SparseArray getAlerts() {
        return alertEntities;
    }

    // 获取屏幕物理尺寸
    public static double getPhysicsScreenSize(Context context) {
        // Diagonal size in inches: real pixel width and height, which include system bars, divided
        // by the per-axis physical dpi, then combined by Pythagoras. For 1080 x 2400 pixels at 400
        // dpi on both axes: 2.7 and 6.0 inches give sqrt(7.29 + 36) ≈ 6.58.
        Resources resources = context.getResources();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);

        DisplayMetrics dm = resources.getDisplayMetrics();
        int densityDpi = dm.densityDpi;

        double v = (point.x / dm.xdpi);
        double w = (point.y / dm.ydpi);

        return Math.sqrt(Math.pow(v, 2) + Math.pow(w, 2));
    }

    /**
     * isEmpty tells the base locator whether the user has no cities yet; onCreate passes true on a
     * first launch.
     */
    public void refreshLocateState(boolean isEmpty) {
        super.startLocating(TAG, isEmpty);
    }

    // 处理intent的入口
    public final void handleEntrance(Intent intent) {
        // A null intent or any entrance other than "Headline" does nothing; only that value logs
        // an event.
        if (null != intent) {
            String entrance = intent.getStringExtra("entrance");
            if ("Headline".equals(entrance)) {
                AppConfig.Events.log("Headline", "MainActivity", "MainActivity");
            }
        }
    }

    /**
     * 7.1以上版本才能使用动态shortcut
     */
    public final void updateShortcuts() {
        // ShortcutManager exists only from API 25, so older devices get no dynamic shortcuts.
        if (Build.VERSION.SDK_INT >= 25) {
            ShortcutManager shortcutManager = (ShortcutManager) getSystemService(Context.SHORTCUT_SERVICE);
            if (shortcutManager == null) {
                return;
            }
            // Each shortcut opens LauncherActivity with its own "launchTo" extra, which decides
            // the destination there. setDynamicShortcuts replaces the whole previous set, so
            // calling this on every onStop leaves exactly these four.
            ShortcutInfo shortcutInfo1 = new ShortcutInfo.Builder(this, "shortcut_hourly")
                    .setShortLabel(getResources().getString(R.string.w01_Hourly_HourlyForecast))
                    .setLongLabel(getResources().getString(R.string.w01_Hourly_HourlyForecast))
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_desktop_icon_hourly))
                    .setIntent(new Intent("android.intent.action.VIEW", Uri.EMPTY, getApplicationContext(), LauncherActivity.class).putExtra("launchTo", 2))
                    .build();
            ShortcutInfo shortcutInfo2 = new ShortcutInfo.Builder(this, "shortcut_daily")
                    .setShortLabel(getResources().getString(R.string.w01_Daily_DailyForecast))
                    .setLongLabel(getResources().getString(R.string.w01_Daily_DailyForecast))
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_desktop_icon_daily))
                    .setIntent(new Intent("android.intent.action.VIEW", Uri.EMPTY, getApplicationContext(), LauncherActivity.class).putExtra("launchTo", 4))
                    .build();
            ShortcutInfo shortcutInfo3 = new ShortcutInfo.Builder(this, "shortcut_today")
                    .setShortLabel(getResources().getString(R.string.w01_CurrentWeather_title))
                    .setLongLabel(getResources().getString(R.string.w01_CurrentWeather_title))
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_desktop_icon_today))
                    .setIntent(new Intent("android.intent.action.VIEW", Uri.EMPTY, getApplicationContext(), LauncherActivity.class).putExtra("launchTo", 32))
                    .build();
            ShortcutInfo shortcutInfo4 = new ShortcutInfo.Builder(this, "shortcut_widget")
                    .setShortLabel(getResources().getString(R.string.w01_Widget_title))
                    .setLongLabel(getResources().getString(R.string.w01_Widget_title))
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_desktop_icon_widgets))
                    .setIntent(new Intent("android.intent.action.VIEW", Uri.EMPTY, getApplicationContext(), LauncherActivity.class).putExtra("launchTo", 16))
                    .build();

            shortcutManager.setDynamicShortcuts(Arrays.asList(shortcutInfo1, shortcutInfo2, shortcutInfo3, shortcutInfo4));
        }
    }

    /**
     * 尝试快捷加载drawable
     *
     * @param resId res
     * @return drawable
     */
    public final Drawable loadDrawable(@DrawableRes int resId) {
        // The first OutOfMemoryError sets the shared lowMemoryMode flag after a gc, and from then
        // on every load, in this and any other screen reading the flag, goes straight to
        // decodeDrawable. If that decode returns null the normal ContextCompat load is tried as a
        // last resort.
        if (!ActivityHelper.lowMemoryMode) {
            try {
                return ContextCompat.getDrawable(this, resId);
            } catch (OutOfMemoryError e) {
                Runtime.getRuntime().gc();
                ActivityHelper.lowMemoryMode = true;
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        Drawable light = ActivityHelper.decodeDrawable(getResources(), resId);
        if (null == light) {
            return ContextCompat.getDrawable(this, resId);
        }
        return light;
    }

    /**
     * @param cause 原因
     */
    public final void openCityManagement(String cause) {
        // 关闭原先的dialog
        if (null != locateDialog) {
            // The dialog is dismissed on every call, but the management screens open only when no
            // city exists, so failures reported while the user has cities just close the dialog.
            locateDialog.dismissDialog();
            locateDialog = null;
        }

        if (City.getCityCount() != 0) return;

        // The add screen is started right after management, so it sits on top; leaving it returns
        // to management, whose result comes back as request 101 to onActivityResult.
        Intent intent = new Intent(this, CityManagementActivity.class);
        startActivityForResult(intent, 101);
        Intent addIntent = new Intent(this, CityAddActivity.class);
        startActivity(addIntent);

        Map<String, String> map = new HashMap<>();
        map.put("Cause_By", cause);
    }

    /**
     * 总刷新
     */
    public final void refreshUi() {
        // With no pages the title invites the user to add a city and no current-city id is saved;
        // the later steps each check for an empty adapter on their own, so calling refreshUi with
        // zero cities is fine.
        if (pagerAdapter.getCount() == 0) {
            // 显示无城市时标题
            titleText.setText(R.string.w01_Manager_tap_to_add);
        } else {
            // 显示当前的标题
            titleText.setText(pagerAdapter.getPageTitle(viewPager.getCurrentItem()));

            // 记录当前城市id
            CityPrefs.setCurrentCityId(pagerAdapter.getPage(viewPager.getCurrentItem()).getCity().getCityId());
        }

        // 改变背景
        updateBackground();
        // 改变alert图标
        updateAlertIcon();
        // 更新背景的位置和透明度
        updateBelowView();

        // 令当前页面进行自身的刷新。
        refreshCurrentFragment();

        // 启动MainWeatherService
        MainWeatherService.startService(this);
    }

    /**
     * 调用当前的页面的刷新
     */
    public final void refreshCurrentFragment() {
        // Finds the attached WeatherPageFragment whose position field equals the current item and
        // refreshes only that one; if it is not attached yet, nothing is refreshed and the page
        // shows whatever it loads itself.
        if (pagerAdapter.getCount() == 0) {
            return;
        }

        // 通知页面
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof WeatherPageFragment) {
                WeatherPageFragment hostFragment = (WeatherPageFragment) fragment;
                if (hostFragment.position == viewPager.getCurrentItem()) {
                    hostFragment.refresh();
                    break;
                }
            }
        }
    }

    /**
     * Entries are keyed by pager position, not city id, and nothing here clears them, so a
     * position keeps its last reported value until its page puts a new one.
     */
    public void putDailyEntity(int position, DailyWeatherEntity dailyEntity) {
        dailyEntities.put(position, dailyEntity);
        updateBackground();
    }

    /**
     * Offsets are stored per page so switching pages restores that page's background offset
     * instead of carrying over the previous one.
     */
    public void putPageOffset(int position, float offset) {
        pageOffsets.put(position, offset);
        updateBelowView();
    }

    public void putHourlyEntity(int position, HourlyWeatherEntity hourlyEntity) {
        hourlyEntities.put(position, hourlyEntity);
        updateBackground();
    }

    public void putAlertEntity(int position, WeatherAlertEntity alertEntity) {
        alertEntities.put(position, alertEntity);
        updateAlertIcon();
    }

    /**
     * 改变alert图标状态
     */
    public final void updateAlertIcon() {
        // The icon shows only when the current position has a stored alert; switching to a page
        // with no entry hides it again.
        if (pagerAdapter.getCount() == 0) {
            alertIcon.setVisibility(View.GONE);
        } else {
            int pos = viewPager.getCurrentItem();
            WeatherAlertEntity alertEntity = (WeatherAlertEntity) alertEntities.get(pos);

            if (alertEntity == null) {
                alertIcon.setVisibility(View.GONE);
            } else {
                alertIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 获取新的背景
     */
    public final void updateBackground() {
        // Needs the hourly entry for the current page; the daily entry only refines day or night.
        // With sunrise 06:00, sunset 18:00 and now 12:00, isDay is true; at exactly sunrise or
        // sunset the strict comparisons make it false. Without a daily entry the hourly isDayTime
        // flag is used instead.
        if (pagerAdapter.getCount() == 0) {
            return;
        }

        int pos = viewPager.getCurrentItem();
        HourlyWeatherEntity hourlyEntity = hourlyEntities.get(pos);
        if (hourlyEntity != null) {
            DailyWeatherEntity dailyEntity = dailyEntities.get(pos);
            if (dailyEntity == null) {
                applyBackground(hourlyEntity.getWeatherCode(), hourlyEntity.isDayTime());
            } else {
                long start = dailyEntity.getSunriseTime();
                long end = dailyEntity.getSunsetTime();
                long now = System.currentTimeMillis();
                boolean isDay = now > start && now < end;
                applyBackground(hourlyEntity.getWeatherCode(), isDay);
            }
        } else {
            // Before the page has reported hourly data, the fallback icon code 1 with day true is
            // applied, so the screen still gets a background.
            applyBackground(1, true);

            String msgClause = "notifyMainActivityBackground: hourlyWeatherEntity==null, position=" + pos;
        }
    }

    /**
     * 更换背景
     */
    public final void applyBackground(int iconCode, boolean isDay) {
        // Returns early when the resolved resource equals the cached one, so repeated refreshes
        // for the same weather cost no loading or animation.
        @DrawableRes
        int bgLight = WeatherBackgrounds.getBackgroundRes(iconCode, isDay);
        if (bgLight == ActivityHelper.currentBgRes) return;    // 背景无变化
        // 使用TransitionDrawable
        Drawable first = bgDrawable != null ? bgDrawable : loadDrawable(ActivityHelper.currentBgRes);
        bgDrawable = loadDrawable(bgLight);
        TransitionDrawable bgTransition = new TransitionDrawable(new Drawable[]{
                first,
                bgDrawable
        });
        bgBelowView.setImageDrawable(bgTransition);
        bgTransition.startTransition(300);
        // 更换背景上覆层
        int bgAbove = WeatherBackgrounds.getBackgroundAboveRes(iconCode, isDay);
        bgAboveDrawable = loadDrawable(bgAbove);
        bgAboveView.setImageDrawable(bgAboveDrawable);

        // 更换缓存
        ActivityHelper.currentBgRes = bgLight;
        ActivityHelper.currentBgAboveRes = bgAbove;

        // 延时用新背景替换过渡drawable
        mainHandler.removeCallbacks(backgroundRunnable);
        mainHandler.postDelayed(backgroundRunnable, 360);
    }

    /**
     * 更新下部分view
     */
    public final void updateBelowView() {
        // With no pages both views are reset and the overlay made fully transparent.
        if (pagerAdapter.getCount() == 0) {
            bgBelowView.setTranslationY(0);
            bgBelowView.setVisibility(View.VISIBLE);
            bgAboveView.setTranslationY(0);
            bgAboveView.setAlpha(0f);
        } else {
            float pageOffset = 0;
            int pos = viewPager.getCurrentItem();
            Float floatOffset = pageOffsets.get(pos);
            if (floatOffset != null) {
                pageOffset = floatOffset;
            }

            // Moves the background up by the offset share of its extra height over the root.
            // Example: offset 0.5, background 2400 px, root 2000 px gives 200, so translationY is
            // -200. Before layout both heights are 0 and nothing moves.
            float translationY = pageOffset * (bgBelowView.getHeight() - rootView.getHeight());
            bgBelowView.setTranslationY(-translationY);

            if (pageOffset == 1) {
                // 完全偏移时隐藏bgBelowView
                bgBelowView.setVisibility(View.INVISIBLE);
            } else {
                bgBelowView.setVisibility(View.VISIBLE);
            }

            // 同步bgAbove
            bgAboveView.setTranslationY(bgBelowView.getTranslationY());
            // Alpha is 1 - (1 - offset)² rounded down to a 0.05 step. Offset 0.5: f = 0.5, 1 -
            // 0.25 = 0.75, 15 / 20 = 0.75. Offset 0.3: f = 0.7, 1 - 0.49 = 0.51, (int) 10.2 = 10,
            // so 0.5.
            float f = (1 - pageOffset);
            // 透明度按0.05的步长取值
            bgAboveView.setAlpha((int) ((1 - f * f) * 20) / 20f);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The tool-app manager sees every result before the city switch below.
        ToolAppManager.onActivityResult(this, requestCode, resultCode);

        // 检测是否点击了某个城市，以切换到该城市
        if (null != data) {
            int id = data.getIntExtra("cityId", -1);
            if (id != -1) {
                // 切换viewPager
                for (int index = 0; index < pagerAdapter.getCount(); index++) {
                    if (pagerAdapter.getPage(index).getCity().getCityId() == id) {
                        viewPager.setCurrentItem(index);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 当无城市时，按返回键可以关闭App
        if (City.getCities().isEmpty()) {
            super.onBackPressed();
        } else {
            ToolAppManager.onBackPressed(this, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // t marks the start of setup so the time spent in onCreate can be measured at its end.
        super.onCreate(savedInstanceState);

        long t = System.nanoTime();

        // 检测数据库迁移
        if (MigrationHelper.needsMigration()) {
            isMigrating = true;
            startActivity(new Intent(this, MigrateV1toV2Activity.class));

            // 关闭自己，不再加载参数。
            finish();

            // 退出，不做任何处理了。
            return;
        }

        // 加载工具应用列表
        ToolAppManager.loadAppList(this, "/ToolAppList.xml");
        // The listener stores the loaded list and then tells the manager this activity is ready to
        // use it; returning true is the value this callback reports back to the manager.
        ToolAppManager.requestAppInfo(this, new OnAppInfoLoadedListener() {
            @Override
            public boolean onAppInfoLoaded(ArrayList<ToolAppInfo> tools) {
                ToolAppManager.setAppInfoList(tools);
                ToolAppManager.onAppInfoReady(MainWeatherActivity.this);
                return true;
            }
        });

        // 记录度量尺寸
        int scrSize = (int) getPhysicsScreenSize(this);
        float fontScale = getResources().getConfiguration().fontScale;
        Map<String, String> parameters = new HashMap<>();
        parameters.put("ScrSize", String.format(Locale.US, "scrSize=%.1f-%din", fontScale, scrSize));
        String scrSizeLog = "onCreate: FontScale/ScrSize=" + parameters.get("ScrSize");
        // 记录系统语言
        String tag = Locale.getDefault().toLanguageTag();
        String localeLog = "onCreate:localeTag=" + tag;
        parameters = new HashMap<>();
        parameters.put("SystemLocale", tag);

        // 设置内容视图
        setContentView(R.layout.activity_main_weather);

        // 去掉默认的背景
        getWindow().setBackgroundDrawable(null);

        rootView = findViewById(R.id.ac_root_view);
        bgBelowView = findViewById(R.id.ac_main_bg_below);
        bgAboveView = findViewById(R.id.ac_main_bg_above);

        // 初始化背景图片
        bgDrawable = loadDrawable(ActivityHelper.currentBgRes);
        bgBelowView.setImageDrawable(bgDrawable);
        Drawable aboveDrawable = loadDrawable(ActivityHelper.currentBgAboveRes);
        bgAboveView.setImageDrawable(aboveDrawable);

        // Without overlapping rendering the overlay's alpha changes need no offscreen layer; the
        // call exists from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            bgAboveView.forceHasOverlappingRendering(false);
        }

        // Screens taller than 7/3 of their width get a background 1.2 times the screen height.
        // Example: 1080 x 2640 gives a ratio of about 2.44, so the height becomes 3168 px, which
        // leaves more room for the offset translation.
        float screenH = getResources().getDisplayMetrics().heightPixels;
        float screenW = getResources().getDisplayMetrics().widthPixels;
        float y = screenH / screenW;
        if (y > 2.3333333f) { // 超长屏幕时加大背景高度

            bgBelowView.getLayoutParams().height = (int) (screenH * 1.2f);
            bgBelowView.setLayoutParams(bgBelowView.getLayoutParams());
        }

        // 初始化ViewPager
        viewPager = findViewById(R.id.ac_main_ViewPager);
        titleText = findViewById(R.id.toolbar_ac_main_tv_title);
        alertIcon = findViewById(R.id.toolbar_ac_main_iv_alert);

        // The adapter must exist before the page listener, navigator and city observer below can
        // touch it.
        pagerAdapter = new CityPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every page change re-derives title, saved city, background, alert icon and
                // offset for the new position.
                refreshUi();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        cityNavigator = findViewById(R.id.toolbar_ac_main_tab_layout);
        cityNavigator.setupWithViewPager(viewPager);

        // 添加城市
        AppCompatImageView addButton = findViewById(R.id.toolbar_ac_main_iv_add_city);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeated taps are dropped, so the same screen is not opened twice.
                if (ActivityHelper.isFastClick()) return;

                Intent intent = new Intent(MainWeatherActivity.this, CityManagementActivity.class);
                startActivityForResult(intent, 101);
            }
        });

        AppCompatImageView settings = findViewById(R.id.toolbar_ac_main_iv_menu);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityHelper.isFastClick()) return;
                Intent intent = new Intent(MainWeatherActivity.this, SettingsActivity.class);
                startActivityForResult(intent, 102);
            }
        });

        alertIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityHelper.isFastClick()) return;
                // Reads the alert stored for the page on screen; if that page has none, the tap
                // does nothing.
                WeatherAlertEntity alertEntity = (WeatherAlertEntity) getAlerts().get(getViewPager().getCurrentItem());
                if (alertEntity != null) {
                    Intent alertIntent = WeatherAlertActivity.startActivityIntent(MainWeatherActivity.this, alertEntity.getCityId());
                    ActivityHelper.startActivity(MainWeatherActivity.this,
                            alertIntent);
                }
            }
        });

        // 小部件widget.
        AppCompatImageView widgetBtn = findViewById(R.id.toolbar_ac_main_iv_widget);
        widgetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityHelper.isFastClick()) return;
                Intent intent = new Intent(MainWeatherActivity.this, WidgetInfoActivity.class);
                ActivityHelper.startActivity(MainWeatherActivity.this, intent);
                ((AppCompatImageView) v).setImageResource(R.drawable.ic_widget_no_point);
            }
        });
        // The dotted icon is chosen from the config only at creation; a tap changes just this
        // button's image.
        widgetBtn.setImageResource(ConfigManager.isWidgetPointShown() ? R.drawable.ic_widget_point : R.drawable.ic_widget_no_point);

        List<City> cities = City.getCities();

        // 根据是否已有城市发起定位
        boolean atFirstLaunch = cities.isEmpty();
        // Whether the user has cities decides the flag passed to the locator; the first launch
        // counts as empty.
        if (atFirstLaunch) {
            refreshLocateState(true);
        } else {
            refreshLocateState(false);

            Map<String, String> map = new HashMap<>();
            map.put("main_onCreate", "city_count=" + cities.size());
        }

        // 指定需要显示的城市，默认为当前的城市。
        pendingCityId = getIntent().getIntExtra("cityId", CityPrefs.getCurrentCityId());

        // 监听城市列表
        CityManager.getCityList().i(cityListObserver);
        // 监听定位状态
        CityManager.getLocateState().h(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                // States 1 and 2 show the locating dialog, but only while no city exists, reusing
                // one dialog instance. Every other state dismisses it, and state 3 also shows the
                // failure toast and routes to city management.
                if (state == 1 || state == 2) {
                    if (City.getCityCount() == 0) {
                        if (null == getLocateDialog()) {
                            setLocateDialog(new LocatingDialog(MainWeatherActivity.this));
                        }
                        getLocateDialog().showDialog();
                    }
                } else {
                    if (null != getLocateDialog()) {
                        getLocateDialog().dismissDialog();
                    }

                    if (state == 3) {
                        Toast.makeText(MainWeatherActivity.this, R.string.w01_Manager_locate_failed, Toast.LENGTH_SHORT).show();
                        // 手动选择
                        openCityManagement("locate_failed");
                    }
                }
            }
        });

        // 观察
        ActivityHelper.addSettingsChangedListener(settingsChangedListener);
        // Both registrations are undone in onDestroy on the same path that stops the managers.
        ActivityHelper.addSettingsUpdatedListener(settingsUpdatedListener);

        // 处理实际耗时
        float useTime = (System.nanoTime() - t) / 1E06F;
        // Nanoseconds divided by 1e6 give milliseconds; when setup took over 300 ms all icon
        // animations are stopped, otherwise they may play only on API 24 and above.
        if (useTime > 300.0F) {
            BaseIconView.stopAll();
        } else {
            BaseIconView.shouldPlay = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        }
        String useTimeLog = "onCreate:useTime=" + useTime;

        // 处理入口
        handleEntrance(getIntent());
    }

    @Override
    public void onDestroy() {
        // A migrating instance returned early from onCreate, so only the framework's own teardown
        // runs.
        if (isMigrating) {
            super.onDestroy();
            return;
        }

        // The city manager, tool-app manager and repository are released before the listeners are
        // removed.
        CityManager.stop();

        ToolAppManager.release();

        CityRepository.release();

        // 移除城市列表监听
        CityManager.getCityList().m(cityListObserver);

        ActivityHelper.removeSettingsChangedListener(settingsChangedListener);
        ActivityHelper.removeSettingsUpdatedListener(settingsUpdatedListener);

        // A still-open locating dialog is dismissed so it does not outlive the activity.
        if (null != locateDialog) {
            locateDialog.dismissDialog();
        }

        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Unlike onCreate, which defers the id through pendingCityId, this jumps at once against
        // the pages already loaded; an id with no matching page leaves the pager where it is.
        super.onNewIntent(intent);

        // 尝试快速跳转某个城市
        int id = intent.getIntExtra("cityId", -1);
        if (id >= 0) {
            for (int index = 0; index < pagerAdapter.getCount(); index++) {
                if (pagerAdapter.getPage(index).getCity().getCityId() == id) {
                    viewPager.setCurrentItem(index);
                    break;
                }
            }
        }

        // 判断进入的流程
        handleEntrance(intent);
    }

    /**
     * All three locating-failure callbacks route to openCityManagement with a cause, which opens
     * screens only when the user has no cities.
     */
    @Override
    public void onNetworkNotConnected() {
        // 网络未连接，打开CityManagementActivity
        openCityManagement("network_not_connected");
    }

    @Override
    public void onLocateServiceDisabled() {
        // 定位服务未开启，打开CityManagementActivity
        openCityManagement("disable_locate_service");
    }

    @Override
    public void onLocateNetworkNotConnected() {
        // 网络未连接，打开CityManagementActivity
        openCityManagement("network_not_connected");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The tool-app manager decides whether anything should be shown on each resume.
        if (ToolAppManager.shouldShowOnResume()) {
            ToolAppManager.showOnResume(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The tool-app manager's start hook runs only once at least one city exists.
        if (!City.getCities().isEmpty()) {
            ToolAppManager.onStart(this);
        }

        // 清理通知栏通知
        NotificationManager localNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Two notifications are cancelled by their fixed ids each time the screen becomes visible;
        // the same service is fetched twice and each result is null-checked on its own.
        if (localNotificationManager != null) {
            localNotificationManager.cancel(1317957965);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(300605356);
        }
    }

    @Override
    public void onStop() {
        // 退出时更新shortcuts
        if (!City.getCities().isEmpty()) {
            // Shortcuts are published only when cities exist, and before super.onStop.
            updateShortcuts();
        }

        super.onStop();
    }
}
