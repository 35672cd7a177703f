package app.earthquake;

import com.android.billingclient.api.BillingClient;

import app.city.WeatherContext;
import model.AlertInfo;
import model.HourlyItem;

import java.util.ArrayList;

/**
 * Small helpers of the forecast cache and the billing connection.
 */
public abstract class CachePathHelper {

    /**
     * Directory of one data source's cache files for a city, e.g. ".../cache/weather/3/OpenWeather"
     * for city 3. It is not created here; the download creates it when it saves the first file.
     */
    public static String buildPath(int cityId, String source) {
        return WeatherContext.appContext.getCacheDir().getPath() + "/weather/" + cityId + "/" + source;
    }

    /**
     * Extends a time-ordered list of forecast items (HourlyItem or AlertInfo) with the items of
     * more that start after its last one. Where both lists cover a time, first wins. A null or
     * empty list yields the other one.
     */
    public static ArrayList merge(ArrayList first, ArrayList more) {
        if (first == null || first.isEmpty()) {
            return more != null ? more : first;
        }
        if (more == null || more.isEmpty()) {
            return first;
        }
        ArrayList merged = new ArrayList(first);
        long last = timeOf(first.get(first.size() - 1));
        for (Object item : more) {
            if (timeOf(item) > last) {
                merged.add(item);
            }
        }
        return merged;
    }

    /**
     * Start time of an hourly or daily item.
     */
    private static long timeOf(Object item) {
        return item instanceof HourlyItem ? ((HourlyItem) item).time : ((AlertInfo) item).time;
    }

    /**
     * Closes the client's connection to the store; the client cannot be used afterwards.
     */
    public static void release(BillingClient client) {
        client.endConnection();
    }
}
