package app.location;

import android.location.Address;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.city.ObjectLiveData;

import app.city.SharedStateHolder;
import app.city.UpdateRequest;
import app.task.DispatchTask;
import handlers.LocationResultHandler;
import model.CityInfo;

/**
 * Static entry point that starts and stops location finding and reverse
 * geocoding and publishes the current state as an integer.
 *
 * <p>Location retrieval is delegated to {@link LocationFinder} and
 * {@link ReverseGeocodeTask}. Calls from other threads are re-posted to the
 * main thread.
 */
public abstract class LocationService {

    public static final Handler handler;
    public static final ObjectLiveData stateLiveData;
    public static final DispatchTask timeoutRunnable;
    /**
     * Set by start(); cleared by stop() and when geocoding finishes.
     */
    public static LocationFinder provider;
    public static ReverseGeocodeTask task;

    /**
     * Returns whether the given name contains a run of at least two letters
     * (four for names containing 丁目 or 道路) that is not broken by digits,
     * punctuation or whitespace.
     */
    public static boolean looksLikeAddress(String name) {
        // Examples: "12-3" gives false and "ab" gives true. "中央3丁目" gives false, because 丁目
        // requires a run of four and no run here exceeds two.
        if (!TextUtils.isEmpty(name)) {
            // Whitespace is removed first, so spaces never split a run.
            name = name.replaceAll("\\s", "");
            // Address-like names need a longer run of letters
            boolean isAddress = name.contains("丁目");
            if (name.contains("道路")) {
                isAddress = true;
            }
            boolean selected = false;
            char c;
            int count = 0;
            for (int i = 0; i < name.length(); i++) {
                c = name.charAt(i);
                if (!Character.isDigit(c)) {
                    // Check for Arabic-Indic digits
                    boolean isDigit = false;
                    for (int j = 0; j < "٠١٢٣٤٥٦٧٨٩".length(); j++) {
                        if ("٠١٢٣٤٥٦٧٨٩".charAt(j) == c) {
                            isDigit = true;
                            break;
                        }
                    }
                    // Check for punctuation
                    if (!isDigit && ",.'\"-".indexOf(c) == -1 && !Character.isWhitespace(c)) {
                        count++;
                        if (count >= ((isAddress) ? 4 : 2)) {
                            selected = true;
                            break;
                        }
                        continue;
                    }
                }
                // Digits, punctuation and whitespace reset the run
                count = 0;
            }
            return selected;
        }
        return false;
    }

    //Create a CityInfo object from address info
    public static CityInfo buildLocation(Address address, String locName, Location location) {
        // Missing address fields become empty strings, never null. City falls back to sub-admin
        // area, as in the candidate names.
        CityInfo cityInfo = new CityInfo();
        cityInfo.name = locName;
        cityInfo.latitude = location.getLatitude();
        cityInfo.longitude = location.getLongitude();
        String adminName = address.getLocality();
        if (TextUtils.isEmpty(adminName)) {
            adminName = address.getSubAdminArea();
            if (TextUtils.isEmpty(adminName)) {
                adminName = "";
            }
        }
        cityInfo.locality = adminName;
        adminName = address.getAdminArea();
        if (TextUtils.isEmpty(adminName)) {
            adminName = "";
        }
        cityInfo.adminArea = adminName;
        String countryName = address.getCountryName();
        if (TextUtils.isEmpty(countryName)) {
            countryName = "";
        }
        cityInfo.countryName = countryName;
        String countryId = address.getCountryCode();
        if (TextUtils.isEmpty(countryId)) {
            countryId = "";
        }
        cityInfo.countryCode = countryId;
        return cityInfo;
    }

    /**
     * Stops location finding and cancels the pending geocode task.
     * Runs on the main thread; calls from other threads are re-posted there.
     */
    public static synchronized void stop() {
        // Off the main thread only a DispatchTask is posted; nothing is stopped during this call.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new DispatchTask(11));
        } else {
            setState(0);
            LocationFinder p = provider;
            if (p != null) {
                p.stopAll();
                provider = null;
            }
            finishTask();
        }
    }

    public static synchronized void setState(int code) {
        stateLiveData.post(code);
        Handler h = handler;
        DispatchTask runnable = timeoutRunnable;
        // Every new state cancels the pending delayed task, so only the latest final state's
        // 2-second timer can fire.
        h.removeCallbacks(runnable);
        // Final states are followed by a delayed task after 2 seconds
        if (code >= 3) {
            h.postDelayed(runnable, 2000L);
        }
    }

    public static synchronized void start() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new DispatchTask(10));
        } else {
            // A state that was never set counts as 0.
            Integer state = (Integer) stateLiveData.current();
            if (state == null) {
                state = 0;
            }
            // States 1 and 2 count as in progress; any other state starts a fresh LocationFinder.
            if (state != 1 && state != 2) {
                setState(1);
                LocationFinder sm = new LocationFinder();
                provider = sm;
                sm.listener = new LocationResultHandler();
                sm.start();
            }
        }
    }

    /**
     * Marks the geocode task cancelled so its DelayedTask posts are ignored. With an update in
     * progress, cancelled takes cancel()'s return value.
     */
    public static void finishTask() {
        ReverseGeocodeTask t = task;
        if (t != null) {
            // Attempt to stop task
            UpdateRequest ur = t.result;
            if (ur != null) {
                t.cancelled = ur.cancel();
            } else {
                t.cancelled = true;
            }
            // The reference is dropped even when cancel() returned false.
            task = null;
        }
    }

    static {

        stateLiveData = SharedStateHolder.liveDataHolder;
        handler = new Handler(Looper.getMainLooper());
        timeoutRunnable = new DispatchTask(9);
    }
}
