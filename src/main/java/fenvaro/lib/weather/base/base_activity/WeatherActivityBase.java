/*
 * Hosts the weather app's single-container fragment navigation and its app-level lifecycle duties.
 * Launch intents from shortcuts and other entry points are routed by handleIntent to pages that
 * subclasses build through the abstract factory methods. Navigation runs through pendingItems:
 * actions queue while the fragment manager's state is saved, and flushPendingActions replays them
 * from onStart. Back presses may go to the top fragment, a normal pop, an exit confirmation or
 * rate prompts. onCreate registers listeners and shows the splash on a fresh start, onDestroy
 * removes them, and onStop publishes four launcher shortcuts.
 */
package fenvaro.lib.weather.base.base_activity;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.c_2;
import app.weather.ui.MainThreadTask;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import app.city.ObjectLiveData;
import app.daily.FourViewBinding;

import res.AnimationIds;
import app.city.StringIds;
import app.layoutids.DrawableIds;
import app.task.LayoutIds;
import app.layoutids.ViewIds;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout;
import fenvaro.lib.weather.ui_component.activity.BaseFragmentActivity;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import app.weather.ui.FullscreenToggleListener;
import app.weather.ui.PlaceholderStub;
import app.weather.ui.UnitChangeListener;
import app.weather.ui.NotificationScheduler;
import app.weather.ui.ActivityHolder;
import app.weather.ui.IndexedItem;
import app.weather.ui.WeatherMainFragment;

import rate.RateListener;

import math.FloatLerp;

import ads.helper.AdsHelper;

import app.ui.BaseLoadingFragment;

import app.ui.dialog.SharedLock;
import app.ui.dialog.WindForceDialog;

import dialog.DialogClickListener;

import notification.NotificationTask;

import app.prefs.NotifySettings;
import app.prefs.UnitSettings;

import app.storage.PreferenceStore;

import app.startup.WeatherUtils;
import app.startup.ActivityLifecycleObserver;
import app.startup.AdsPurchaseManager;

import app.city.CityListManager;
import app.city.SharedStateHolder;

import app.location.LocationService;

import app.earthquake.NetworkUtils;

import info.AppInfo;

import v7.HourlyAdapter;

import registry.ActivityRegistry;

import app.daily.CurrentWeatherFragment;
import app.daily.DailyDetailsFragment;
import app.daily.HourlyDetailsFragment;

import app.weather.holder.MainFragment;
import app.weather.holder.WizardSettingsDialog;

import fenvaro.app.weather.weather_01.MainActivity;

import app.weather.preview.PreviewFragment;

import weather.scene.LifeIndexScene;
import weather.scene.SevereAlertScene;

import app.dispatch.CityManagementFragment;
import app.dispatch.LocationWizardFragment;

import app.settings.ui.RemoteViewThemeFragment;
import app.settings.ui.SettingsFragment;

import app.weather.ui.SplashFragment;

import app.runner.TaskRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.locks.ReentrantLock;

import net.fenvaro.android.xmlparser.application.AbstractApplication;
import net.fenvaro.android.xmlparser.widget.PromotionSDKException;
import net.fenvaro.android.xmlparser.widget.dialog.RateDialog;

public abstract class WeatherActivityBase extends BaseFragmentActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Assigned in onCreate, so handleIntent, showMain and finishWizard must not run before it.
     */
    public WeatherMainFragment mainFragment;

    /**
     * Captured when the activity is constructed; every transaction in this class goes through this
     * one manager.
     */
    public final FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * The single container that each page replaces, so only one page is visible at a time.
     */
    public final int containerId = ViewIds._base_ac_weather_div_fragment;
    public final PlaceholderStub placeholderStub = new PlaceholderStub();
    public final UnitChangeListener unitChangeListener = new UnitChangeListener();
    public final NotificationScheduler notificationScheduler = new NotificationScheduler();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted by scheduleFragment 300 ms after a fragment is queued and removed again in onDestroy
     * so it cannot run after destruction.
     */
    public final MainThreadTask delayedRunnable = new MainThreadTask(this, 19);

    /**
     * Set by clearStack just before it pops the back stack; nothing in this class resets it.
     */
    public boolean popPending = false;
    /**
     * Queued navigation actions as (type, fragment) pairs: 0 shows the main page, 1 pushes the
     * fragment, 2 clears the back stack.
     */
    public final ArrayList<IndexedItem> pendingItems = new ArrayList<>();
    /**
     * True only while flushPendingActions replays the queue, so that clearStack (also reached
     * through showMain) does not empty the list being iterated.
     */
    public boolean dispatching = false;

    public final ActivityHolder activityHolder = new ActivityHolder(this);

    {
        // Registered in the instance initializer so the listener is in place before any fragment
        // attaches, including fragments restored during onCreate.
        FullscreenToggleListener listener = new FullscreenToggleListener(this);
        fragmentManager.addFragmentOnAttachListener(listener);
    }

    // ---- Intent routing ----

    public final void handleIntent(Intent intent) {
        // A finishing activity ignores intents and neither commits nor queues navigation.
        if (isFinishing()) return;

        if (intent == null) {
            showMain();
            return;
        }

        String destination = intent.getStringExtra("launchTo");
        int cityId = intent.getIntExtra("cityId", -1);

        // A city id is recorded as the pending city and the main page is told to select it, even
        // when no destination follows or no city is saved.
        if (cityId != -1) {
            WeatherUtils.cachedCityId = cityId;
            mainFragment.selectPendingCity();
        }

        // With no saved city the intent opens nothing; the splash and location wizard path is left
        // to handle the start.
        if (CityListManager.getCityCount() > 0) {
            if (destination == null) {
                // Without a destination the main page is shown only when the back stack is empty,
                // so an already open detail page stays in front.
                if (fragmentManager.getBackStackEntryCount() == 0) showMain();
                return;
            }

            // Pages that need a city fall back to WeatherUtils.findFallbackCityId when the intent
            // carried none.
            if (cityId == -1) cityId = WeatherUtils.findFallbackCityId();

            // Every case but "main" goes through navigateTo, which clears the back stack before
            // queuing the page; an unknown destination does nothing.
            switch (destination) {
                case "main" -> { showMain(); return; }
                case "current" -> navigateTo(createCurrentFragment(cityId));
                // A missing timestamp extra becomes 0 for the hourly and daily pages.
                case "hourly" -> { navigateTo(createHourlyFragment(cityId, intent.getLongExtra("timestamp", 0L))); return; }
                case "daily" -> { navigateTo(createDailyFragment(cityId, intent.getLongExtra("timestamp", 0L))); return; }
                case "alert" -> { navigateTo(createAlertScene(cityId)); return; }
                case "widgets" -> navigateTo(createRemoteViewFragment(0));
                case "settings" -> navigateTo(createSettingsFragment());
                case "management" -> navigateTo(createManagementFragment());
            }
        }
    }

    // ---- Navigation ----

    public void showLocationWizard() {
        navigateTo(createLocationWizard());
    }

    /**
     * Defaults to false, so onSplashFinished goes straight to the city check unless a subclass
     * overrides this.
     */
    public boolean shouldShowGuide() {
        return false;
    }

    /**
     * Next step of the start after the splash page, when it did not open the main page itself:
     * the guide until it has been seen once, then the location wizard while no city is saved.
     * With cities and the main page already open nothing more is needed.
     */
    public final void onSplashFinished() {
        if (shouldShowGuide()) {
            showGuide();
            return;
        }
        if (CityListManager.getCityCount() == 0) {
            showLocationWizard();
        }
    }

    /**
     * Called each time the main page is shown: after the privacy consent, asks for the
     * notification permission that the weather alerts and daily pushes need while it is missing
     * (request 102, answered in onRequestPermissionsResult; Android 13 and later).
     */
    public final void onMainPageShown() {
        // The consent flag defaults to false, so nothing is requested until the "privacy.agreed?"
        // key has been stored as true.
        if (!hasNotificationPermission() && PreferenceStore.getInstance().getBoolean("privacy.agreed?", false)) {
            requestPermissions(new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 102);
        }
    }

    public final void showMain() {
        FragmentManager fm = fragmentManager;
        // A commit after state is saved would throw; type 0 is queued instead, and it also drops
        // every earlier queued action.
        if (fm.isStateSaved()) {
            addPendingAction(0, null);
            return;
        }
        // Repeated calls while the main page is already added only pop the back stack back down to
        // it.
        clearStack();
        if (!mainFragment.isAdded()) {
            FragmentTransaction tx = fm.beginTransaction();
            tx.setCustomAnimations(AnimationIds.fg_open_enter,
                    AnimationIds.fg_open_exit,
                    AnimationIds.fg_close_enter,
                    AnimationIds.fg_close_exit);
            // The "main" tag is what onCreate looks up to reuse this fragment after the activity
            // is recreated.
            tx.replace(containerId, mainFragment, "main");
            tx.commit();
        }
    }

    /**
     * Ends the location wizard once the first city is added: the main page, with the unit
     * settings dialog (metric or English units, temperature, wind, precipitation, time format and
     * notification) over it.
     */
    public final void finishWizard() {
        showMain();
        // The cast needs this activity to be a MainActivity; any other subclass gets a
        // ClassCastException here.
        new WizardSettingsDialog((MainActivity) this).show();
    }

    public final void scheduleFragment(BaseLoadingFragment fragment) {
        // A null fragment is ignored and nothing is queued or posted.
        if (fragment == null) return;
        addPendingAction(1, fragment);
        // Removing the earlier post first keeps at most one post of delayedRunnable waiting, and
        // each call restarts the 300 ms delay.
        handler.removeCallbacks(delayedRunnable);
        handler.postDelayed(delayedRunnable, 300L);
    }

    public final void navigateTo(BaseLoadingFragment fragment) {
        // clearStack empties the queue (when not dispatching), so only this fragment remains
        // queued; when state is saved it queues type 2 first, and the replay then clears before
        // pushing.
        clearStack();
        scheduleFragment(fragment);
    }

    // The ad flag is set when the fragment is still expected to need more than 4 s to load.
    public final void showWithAd(BaseLoadingFragment fragment) {
        boolean adRequired = false;

        // Only a fragment that is not yet ready can set the ad flag.
        if (!fragment.ready) {
            HashMap delays = BaseLoadingFragment.instances;
            Long delay;
            // The map of expected delays per fragment class is shared, so it is read under its own
            // lock.
            synchronized (delays) {
                delay = (Long) delays.get(fragment.getClass());
            }
            // Stored delays are nanoseconds and are turned into milliseconds; a class with no
            // entry counts as 0 and never sets the flag.
            long maxDelay = (delay == null ? 0L : delay.longValue()) / 1_000_000L;
            // Example: a stored 6,000,000,000 ns gives 6000 ms; a fragment created 1500 ms ago
            // leaves 4500 ms, which is above 4000, so the ad flag is set.
            long remaining = fragment.createdTime + maxDelay - System.currentTimeMillis();
            String storeUrl = WeatherAppBase.playStoreUrl;
            if (remaining > 4000) {
                adRequired = true;
            }
        }

        AdsPurchaseManager.showAdOrJump(this, null, adRequired);
        scheduleFragment(fragment);
    }

    // ---- Pending action queue ----

    public final void addPendingAction(int type, BaseLoadingFragment fragment) {
        // Types 0 and 2 reset navigation, so any earlier queued actions are dropped before the new
        // one is added; type 1 appends, and duplicates are kept.
        switch (type) {
            case 0 -> pendingItems.clear();
            case 2 -> pendingItems.clear();
        }
        pendingItems.add(new IndexedItem(type, fragment));
    }

    public final void flushPendingActions() {
        // Replaying while state is saved would make the commits throw, so the queue waits for the
        // next call.
        if (pendingItems.isEmpty() || fragmentManager.isStateSaved()) return;

        dispatching = true;

        // The size is read again on each pass, and items are handled in the order they were
        // queued.
        for (int i = 0; i < pendingItems.size(); i++) {
            IndexedItem item = pendingItems.get(i);
            switch (item.index) {
                // showMain reaches clearStack here, which keeps the list intact because
                // dispatching is true.
                case 0 -> showMain();
                case 1 -> {
                    BaseLoadingFragment fragment = item.item;
                    FragmentTransaction tx = fragmentManager.beginTransaction();
                    // Throws rather than committing a transaction that cannot be added to the back
                    // stack.
                    if (!tx.isAddToBackStackAllowed()) {
                        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                    }
                    // Each pushed page becomes its own back-stack entry, which is what lets
                    // clearStack later pop all of them at once.
                    tx.addToBackStack(null);
                    tx.setCustomAnimations(AnimationIds.fg_open_enter,
                            AnimationIds.fg_open_exit,
                            AnimationIds.fg_close_enter,
                            AnimationIds.fg_close_exit);
                    // The class name doubles as the fragment tag.
                    tx.replace(containerId, fragment, fragment.getClass().getName());
                    tx.commit();
                }
                case 2 -> clearStack();
            }
        }

        // The queue is emptied only after every item has run.
        pendingItems.clear();
        dispatching = false;
    }

    // ---- Overlay / agreement callback ----

    @Override
    public final void onOverlayPermissionResult() {
        // Only after privacy consent; it sets pendingAdDestroyed on the app-wide ads helper, the
        // same step onStop takes when no city is saved.
        if (AdsPurchaseManager.privacyAgreed) {
            WeatherAppBase app = WeatherAppBase.instance;
            ads.helper.SingletonHolder contextHelper = AdsHelper.creatorHolder;
            AdsHelper.getInstance(app).pendingAdDestroyed = true;
        }
    }

    // ---- Back press ----

    @Override
    public final void onBackPressed() {
        boolean consumed = false;
        List<Fragment> completed = getSupportFragmentManager().getFragments();
        // The fragment taken from the end of the list by FloatLerp.fromEnd(1, ...) may claim the
        // back press through shouldRetry.
        if (!completed.isEmpty()) {
            Fragment topFragment = (Fragment) FloatLerp.fromEnd(1, completed);
            if (topFragment instanceof BaseLoadingFragment) {
                consumed = ((BaseLoadingFragment) topFragment).shouldRetry();
            }
        }
        if (consumed) return;

        // Normal back handling applies while the splash is present, any page is on the back stack,
        // or no city is saved; otherwise the main page is the root and back leaves the app.
        if (fragmentManager.findFragmentByTag("splash") != null || fragmentManager.getBackStackEntryCount() != 0 || CityListManager.getCityCount() <= 0) {
            // Example: with no city and only the location wizard pushed, the count is 1, so back
            // would leave the app and the exit confirmation is shown instead.
            if (CityListManager.getCityCount() == 0 && fragmentManager.getBackStackEntryCount() <= 1) {
                WindForceDialog dialog = new WindForceDialog(this, 1);
                Context context = dialog.activity;
                FourViewBinding binding = (FourViewBinding) dialog.binding;
                ((FontScaleTextView) binding.thirdView).setText(context.getString(StringIds.w_common_exit_app_comfirm));
                ((FontScaleTextView) binding.secondView).setText(context.getString(StringIds.w_common_exit));
                // The second view becomes the exit button (listener variant 0) and the first the
                // cancel button (variant 1); both are made visible explicitly.
                View exitButton = (FontScaleTextView) binding.secondView;
                exitButton.setOnClickListener(new DialogClickListener(dialog, 0));
                exitButton.setVisibility(View.VISIBLE);
                ((FontScaleTextView) binding.firstView).setText(context.getString(StringIds.w_common_cancel));
                View cancelButton = (FontScaleTextView) binding.firstView;
                cancelButton.setOnClickListener(new DialogClickListener(dialog, 1));
                cancelButton.setVisibility(View.VISIBLE);
                dialog.adapter = new c_2(this, 2);
                dialog.show();
                return;
            }
            // Pops the top back-stack entry, or leaves the activity when nothing is left.
            super.onBackPressed();
            return;
        }

        boolean privacyAccepted = AdsPurchaseManager.privacyAgreed;
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Landscape, or a false result from the Play Store check, closes without any rate prompt.
        if (isLandscape || !app.codes.WeatherCodes.isPackageInstalled(getApplication(), "com.android.vending")) {
            finish();
            return;
        }
        if (isFinishing()) return;

        // The default preferences are created once and kept in a static field for later back
        // presses.
        if (NetworkUtils.preferences == null) {
            NetworkUtils.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        }

        // Both stay empty when the application is not an AbstractApplication.
        String packageName = "";
        String developerName = "";

        Application app = getApplication();
        if (app instanceof AbstractApplication) {
            AppInfo appInfo = ((AbstractApplication) app).getAppInfo();
            Object first = appInfo.first;
            // getAppInfo must return a non-null first value and a non-empty second one. Otherwise
            // the promotion library's exception is thrown and back press aborts.
            if (first == null || TextUtils.isEmpty((CharSequence) appInfo.second)) {
                throw new PromotionSDKException("AbstractApplication.rateParams()不能返回空。返回<包名,邮箱>或<\"\",邮箱>。");
            }
            packageName = (String) first;
            developerName = (String) appInfo.second;
        }

        SharedPreferences prefs = NetworkUtils.preferences;
        // Once "APP_RATE" is stored as true, a purchased user just leaves, and everyone else goes
        // to the e.z helper with listener variant 0 instead of seeing the dialog.
        if (prefs.getBoolean("APP_RATE", false)) {
            if (NetworkUtils.isPurchased(this)) {
                finish();
            } else {
                com.bumptech.glide.e.z(this, packageName, new RateListener(this, 0));
            }
            return;
        }

        if (NetworkUtils.isPurchased(this)) {
            finish();
            return;
        }

        // The value runs from 1 to 10 and the seed is the current millisecond, so values 1 and 2
        // give a 2-in-10 chance on each back press.
        int dice = new Random(System.currentTimeMillis()).nextInt(10) + 1;
        // Once rateDialogShown is set, this branch is skipped while the static flag stays true.
        if (dice <= 2 && !NetworkUtils.rateDialogShown) {
            NetworkUtils.rateDialogShown = true;
            RateDialog.show(getSupportFragmentManager(), developerName, packageName);
        } else {
            // Every press that does not show the dialog goes to the e.z helper with listener
            // variant 1.
            com.bumptech.glide.e.z(this, packageName, new RateListener(this, 1));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        System.nanoTime();
        System.nanoTime();

        boolean privacyAccepted = AdsPurchaseManager.privacyAgreed;
        getLifecycle().addObserver(new ActivityLifecycleObserver());

        ExpandBannerAdsLayout.showTime = 0;
        setContentView(LayoutIds._base_activity_weather);

        HashSet alertKeys = NotifySettings.alertHandlers;
        // The location check runs only once the "privacy.agreed?" consent has been stored.
        if (PreferenceStore.getInstance().getBoolean("privacy.agreed?", false)) {
            ensureLocationEnabled(false, false);
        }

        // After recreation the restored "main" fragment is reused so that no second main page is
        // created.
        WeatherMainFragment existing = (WeatherMainFragment) fragmentManager.findFragmentByTag("main");
        mainFragment = existing != null ? existing : createMainFragment();

        FragmentManager fm = fragmentManager;
        ActivityHolder holder = this.activityHolder;
        // Paired with the removal in onDestroy.
        fm.addOnBackStackChangedListener(holder);

        // The splash is added only on a fresh start; restored fragments mean the activity is being
        // recreated. Allowing state loss lets this commit run without throwing.
        if (fragmentManager.getFragments().isEmpty()) {
            SplashFragment splash = createSplashFragment();
            FragmentTransaction tx = fragmentManager.beginTransaction();
            tx.setCustomAnimations(AnimationIds.fg_open_enter,
                    AnimationIds.fg_open_exit,
                    AnimationIds.fg_close_enter,
                    AnimationIds.fg_close_exit);
            tx.replace(containerId, splash, "splash");
            tx.commitAllowingStateLoss();
        }

        System.nanoTime();

        Intent intent = getIntent();
        if (intent != null) {
            String origin = intent.getStringExtra("startBy");
            String storeUrl = WeatherAppBase.playStoreUrl;
        }
        String storeUrl = WeatherAppBase.playStoreUrl;

        // These three registrations are undone in onDestroy; the registry set is changed under its
        // own lock.
        UnitSettings.addListener(unitChangeListener);
        NotifySettings.listeners.add(notificationScheduler);

        HashSet registryListeners = ActivityRegistry.listeners;
        synchronized (registryListeners) {
            registryListeners.add(placeholderStub);
        }
    }

    @Override
    public void onDestroy() {
        FragmentManager fm = fragmentManager;
        ActivityHolder holder = activityHolder;
        // Removes what onCreate registered, in the same order, before the framework's destroy
        // runs.
        fm.removeOnBackStackChangedListener(holder);

        SparseArray cache = HourlyAdapter.states;
        // Hourly adapter states are static and shared, so they are cleared under their own lock.
        synchronized (cache) {
            cache.clear();
        }
        ObjectLiveData liveData = SharedStateHolder.liveDataHolder;
        // Stops the service that onLocationServiceReady starts.
        LocationService.stop();
        handler.removeCallbacks(delayedRunnable);
        UnitSettings.removeListener(unitChangeListener);
        NotifySettings.listeners.remove(notificationScheduler);
        ActivityRegistry.unregisterListener(placeholderStub);
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Every new intent sent to the running activity goes through the same routing as a launch
        // intent.
        handleIntent(intent);
        String origin = intent.getStringExtra("startBy");
        String storeUrl = WeatherAppBase.playStoreUrl;
    }

    @Override
    public final void onResume() {
        super.onResume();
        System.nanoTime();
    }

    @Override
    public final void onStart() {
        super.onStart();
        System.nanoTime();
        // After super.onStart the manager accepts commits again, so actions queued while state was
        // saved are replayed here.
        flushPendingActions();

        LinkedList<NotificationTask> cancels = new LinkedList<>();
        WeatherAppBase app = WeatherAppBase.instance;
        // The two notification tasks are built only when the application instance exists;
        // otherwise there is nothing to cancel.
        if (app != null) {
            cancels.add(new NotificationTask(app, 1));
            cancels.add(new NotificationTask(WeatherAppBase.instance, 0));
        }
        for (NotificationTask cancel : cancels) {
            // "notification" is the name of the system notification service; each task's
            // notificationId is cancelled when the manager is available.
            NotificationManager manager = (NotificationManager) cancel.context.getSystemService("notification");
            if (manager != null) {
                manager.cancel(cancel.notificationId);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Launcher shortcuts need API 25; below that only the steps that follow run.
        if (Build.VERSION.SDK_INT >= 25) {
            ArrayList<ShortcutInfo> shortcuts = new ArrayList<>();
            WeatherAppBase app = WeatherAppBase.instance;
            // Each shortcut opens this activity class with a launchTo extra that handleIntent
            // routes (hourly, daily, current, widgets) and a startBy extra naming the shortcut.
            shortcuts.add(com.bytedance.sdk.openadsdk.bcc.a_2.d(app)
                    .setShortLabel(app.getResources().getString(StringIds.w_Hourly_HourlyForecast))
                    .setLongLabel(app.getResources().getString(StringIds.w_Hourly_HourlyForecast))
                    .setIcon(Icon.createWithResource(app, DrawableIds.ic_desktop_icon_hourly))
                    .setIntent(new Intent("android.intent.action.VIEW", Uri.EMPTY, app, getClass())
                            .putExtra("launchTo", "hourly")
                            .putExtra("startBy", "shortcut_hourly"))
                    .build());
            shortcuts.add(com.bytedance.sdk.openadsdk.bcc.a_2.l(app)
                    .setShortLabel(app.getResources().getString(StringIds.w_Daily_DailyForecast))
                    .setLongLabel(app.getResources().getString(StringIds.w_Daily_DailyForecast))
                    .setIcon(Icon.createWithResource(app, DrawableIds.ic_desktop_icon_daily))
                    .setIntent(new Intent("android.intent.action.VIEW", Uri.EMPTY, app, getClass())
                            .putExtra("launchTo", "daily")
                            .putExtra("startBy", "shortcut_daily"))
                    .build());
            shortcuts.add(com.bytedance.sdk.openadsdk.bcc.a_2.m(app)
                    .setShortLabel(app.getResources().getString(StringIds.w_CurrentWeather_title))
                    .setLongLabel(app.getResources().getString(StringIds.w_CurrentWeather_title))
                    .setIcon(Icon.createWithResource(app, DrawableIds.ic_desktop_icon_today))
                    .setIntent(new Intent("android.intent.action.VIEW", Uri.EMPTY, app, getClass())
                            .putExtra("launchTo", "current")
                            .putExtra("startBy", "shortcut_today"))
                    .build());
            shortcuts.add(com.bytedance.sdk.openadsdk.bcc.a_2.n(app)
                    .setShortLabel(app.getResources().getString(StringIds.w_Widget_title))
                    .setLongLabel(app.getResources().getString(StringIds.w_Widget_title))
                    .setIcon(Icon.createWithResource(app, DrawableIds.ic_desktop_icon_widgets))
                    .setIntent(new Intent("android.intent.action.VIEW", Uri.EMPTY, app, getClass())
                            .putExtra("launchTo", "widgets")
                            .putExtra("startBy", "shortcut_widget"))
                    .build());
            ReentrantLock lock = SharedLock.lock;
            // The list of four shortcuts is handed to the WeatherAppBase.logger executor as a
            // TaskRunner task.
            WeatherAppBase.logger.execute(new TaskRunner(shortcuts, 3));
        }
        // With no saved city after consent, sets pendingAdDestroyed on the ads helper, as
        // onOverlayPermissionResult does.
        if (CityListManager.getCityCount() == 0 && AdsPurchaseManager.privacyAgreed) {
            WeatherAppBase app = WeatherAppBase.instance;
            ads.helper.SingletonHolder contextHelper = AdsHelper.creatorHolder;
            AdsHelper.getInstance(app).pendingAdDestroyed = true;
        }
        boolean privacyAccepted = AdsPurchaseManager.privacyAgreed;
        // setPackage limits the broadcast to this app's own receivers; the action is the package
        // name plus ".DISMISS_RATE".
        Intent dismissIntent = new Intent(getPackageName() + ".DISMISS_RATE");
        dismissIntent.setPackage(getPackageName());
        sendBroadcast(dismissIntent);
    }

    @Override
    public final void onLocationPermissionDenied() {
        String storeUrl = WeatherAppBase.playStoreUrl;
    }

    @Override
    public final void onLocationServiceReady() {
        ObjectLiveData liveData = SharedStateHolder.liveDataHolder;
        // Started here and stopped in onDestroy.
        LocationService.start();
    }

    // ---- State ----

    public final void clearStack() {
        FragmentManager fm = fragmentManager;
        // When state is saved, type 2 is queued instead, which also drops every earlier queued
        // action.
        if (fm.isStateSaved()) {
            addPendingAction(2, null);
            return;
        }
        if (!dispatching) {
            pendingItems.clear();
        }
        // Popping inclusively from the id of entry 0 removes every back-stack entry at once.
        // Example: with entries [hourly, settings], both go and the page below them returns.
        if (fm.getBackStackEntryCount() > 0) {
            popPending = true;
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Subclasses supply every page; handleIntent passes the resolved city id and timestamps, and
     * the widgets page always gets layout id 0.
     */
    public abstract MainFragment createMainFragment();

    public abstract CurrentWeatherFragment createCurrentFragment(int cityId);

    public abstract HourlyDetailsFragment createHourlyFragment(int cityId, long timestamp);

    public abstract DailyDetailsFragment createDailyFragment(int cityId, long timestamp);

    public abstract SevereAlertScene createAlertScene(int cityId);

    public abstract PreviewFragment createPreviewFragment(int cityId);

    public abstract LifeIndexScene createLifeIndexScene(int cityId);

    public abstract SettingsFragment createSettingsFragment();

    public abstract RemoteViewThemeFragment createRemoteViewFragment(int layoutId);

    public abstract SplashFragment createSplashFragment();

    public abstract CityManagementFragment createManagementFragment();

    public abstract LocationWizardFragment createLocationWizard();

    public abstract void showBackground();

    /**
     * Called by onSplashFinished while shouldShowGuide returns true.
     */
    public abstract void showGuide();

    public abstract void startCityManager();
}
