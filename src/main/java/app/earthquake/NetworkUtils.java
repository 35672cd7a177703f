package app.earthquake;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.gift.AdItem;
import app.listener.NewCountListener;

import net.fenvaro.android.xmlparser.update.UpdateManager;

import java.util.ArrayList;

/**
 * The promotion SDK's shared state: rate and start-dialog counters, the promoted (gift) app list
 * and the paths it is cached under. All of it is static and shared by every activity;
 * ActivityLifecycleObserver saves the counters and resets the rest when the activity that ran the
 * setup is destroyed. Earthquake names the same state.
 */
public abstract class NetworkUtils {
    /**
     * The default shared preferences, created on first use; every counter and flag below is
     * stored there.
     */
    public static SharedPreferences preferences;
    /**
     * Set once the counters and paths have been read for this session; cleared on destroy so the
     * next activity reads them again.
     */
    public static boolean initialized;
    public static int initMode;
    /**
     * "/xx", "/eu" or "" by device country; the app list path is built from it.
     */
    public static String countryPath;
    public static String toolAppListPath;
    /**
     * Where promoted apps' icons and banners are cached, named by package.
     */
    public static String iconDir;
    public static String flashImageDir;
    public static int startDialogTimes;
    /**
     * Position of the next gift item to show, stored as "PLAY_ICON_INDEX".
     */
    public static int playIconIndex;
    public static int exitDialogShowedCount;
    /**
     * Set once the update check and the app list load have been started for this session.
     */
    public static boolean updateChecked;
    public static UpdateManager updateManager;
    /**
     * Set once consent has been requested and the ads started for this session.
     */
    public static boolean consentRequested;
    /**
     * Set once the rate dialog has been shown in this session.
     */
    public static boolean rateDialogShown;
    /**
     * Set once this session's app list has been delivered; cleared on destroy.
     */
    public static boolean running;
    /**
     * The promoted (gift) apps, as delivered by the last app list load.
     */
    public static ArrayList<AdItem> giftItems;
    public static ArrayList<AdItem> exitItems;
    /**
     * Counts gift icon refreshes; only every second one moves to the next item.
     */
    public static int refreshCount;
    /**
     * Apps for the full-screen promotion, and the position of the one to show.
     */
    public static ArrayList promotionApps;
    public static int currentIndex;

    /**
     * Reads the stored "is_purchased" flag; false until a purchase has been stored.
     */
    public static boolean isPurchased(Context context) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return preferences.getBoolean("is_purchased", false);
    }

    /**
     * Reads the stored "is_remove_ads" flag, false when unset.
     */
    public static boolean isAdsRemoved(Context context) {
        return (Boolean) PrefsReader.getValue(context, "is_remove_ads", false);
    }

    /**
     * Starts loading the promoted app list for the files directory and hands it to the listener on
     * the main thread. The list comes from the promotion server, which this build has no access
     * to, so the list delivered is empty.
     */
    public static void loadToolApps(Application application, String filesPath, NewCountListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                running = true;
                listener.onNewCountChanged(new ArrayList<AdItem>());
            }
        });
    }

    /**
     * Takes a newly loaded app list as the gift list. A null list keeps the old one; if any app in
     * the new list has not been seen yet, the gift rotation starts again from the first item.
     */
    public static void updateCounts(ArrayList list) {
        if (list == null) {
            return;
        }
        giftItems = list;
        for (AdItem item : giftItems) {
            if (isNew(item.packageName)) {
                playIconIndex = 0;
            }
        }
    }

    /**
     * How many of the first three gift apps have not been seen yet (their package is not a key in
     * the preferences).
     */
    public static int getNewCount() {
        if (giftItems == null || giftItems.isEmpty()) {
            return 0;
        }
        int count = 0;
        int size = Math.min(giftItems.size(), 3);
        for (int i = 0; i < size; i++) {
            if (isNew(giftItems.get(i).packageName)) {
                count++;
            }
        }
        return count;
    }

    private static boolean isNew(String packageName) {
        return preferences == null || !preferences.contains(packageName);
    }

    /**
     * Shows a gift app in the given views: its cached icon, its title, and a click that opens its
     * store page. A null item hides the root.
     */
    public static void bindGiftItem(Activity activity, AdItem item, View root, ImageView icon, TextView title) {
        if (item == null) {
            root.setVisibility(View.GONE);
            return;
        }
        root.setVisibility(View.VISIBLE);
        String packageName = item.packageName;
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // The icon stays as it is when nothing has been cached for this package.
        Bitmap bitmap = BitmapFactory.decodeFile(iconDir + packageName);
        if (bitmap != null) {
            icon.setImageBitmap(bitmap);
        }
        title.setText(item.title);
    }
}
