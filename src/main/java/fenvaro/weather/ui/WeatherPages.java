/*
 * Defines the shared PageType instances, each pairing a key with the kind that selects its holder
 * in PageType.n, and broadcasts updates to registered holders. dispatchUpdate walks
 * AppState.pageListeners, calls update on each holder its reference still yields, and for each one
 * that yields null posts a TaskRunner to the main looper.
 */
package fenvaro.weather.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.Iterator;
import java.util.WeakHashMap;

import app.runner.TaskRunner;
import cards.BaseCardHolder;
import holder.HolderReference;

public abstract class WeatherPages {

    public static final PageType airQualityIndexPage = new PageType("AirQualityIndexPage", 7);
    public static final PageType airQualityIndexCard = new PageType("AirQualityIndexCard", 10);
    public static final PageType lifeIndexPage = new PageType("LifeIndexPage", 11);
    public static final PageType weatherAlertEarthquakePage;
    public static final PageType radarCard;
    public static final PageType radarPage;
    public static final PageType earthquakeMapCard;
    public static final PageType earthquakeMapPage;
    public static final PageType jmaVolcanoEarthquakeCard;
    public static final PageType jmaVolcanoEarthquakePage;
    public static final PageType jmaTyphoonMapCard;
    public static final PageType jmaReportCard;
    public static final PageType jmaReportPage;

    static {
        // The maps created here are discarded right away
        new WeakHashMap<>();
        // Kind 12 has no case in PageType.n, so this page gets the default two-argument
        // LifeIndexAlertSceneHelper.
        weatherAlertEarthquakePage = new PageType("WeatherAlertEarthquakePage", 12);
        new WeakHashMap<>();
        new WeakHashMap<>();
        new WeakHashMap<>();
        new WeakHashMap<>();
        new WeakHashMap<>();
        new WeakHashMap<>();
        radarCard = new PageType("RadarCard", 0);
        radarPage = new PageType("RadarPage", 1);
        earthquakeMapCard = new PageType("EarthquakeMapCard", 2);
        earthquakeMapPage = new PageType("EarthquakeMapPage", 3);
        new WeakHashMap<>();
        jmaVolcanoEarthquakeCard = new PageType("JmaVolcanoEarthquakeCard", 4);
        jmaVolcanoEarthquakePage = new PageType("JmaVolcanoEarthquakePage", 5);
        // Kind 6 builds a RadarMapCardHolder with third argument 0.
        jmaTyphoonMapCard = new PageType("JmaTyphoonMapCard", 6);
        jmaReportCard = new PageType("JmaReportCard", 8);
        jmaReportPage = new PageType("JmaReportPage", 9);
        new WeakHashMap<>();
    }

    public static void dispatchUpdate(int pageType, int cardType, boolean reset) {
        // The loop iterates the shared HashSet directly, so the set must not be changed while it
        // runs, or the iterator throws ConcurrentModificationException.
        Iterator<HolderReference> iterator = AppState.pageListeners.iterator();
        while (iterator.hasNext()) {
            HolderReference reference = iterator.next();
            // Each entry must be a HolderReference whose referent is a BaseCardHolder, or the
            // casts throw ClassCastException.
            BaseCardHolder holder = (BaseCardHolder) reference.holderRef.get();
            // A null referent leaves the entry in the set for now; the entry and 14 go to a
            // TaskRunner that runs later on the main thread.
            if (holder != null) {
                holder.update(pageType, cardType, reset);
            } else {
                // The holder has been collected
                new Handler(Looper.getMainLooper()).post(new TaskRunner(reference, 14));
            }
        }
    }
}
