package math;

import java.util.List;

import weather.url.HttpResponse;
import network.HttpFetcher;

/**
 * Small shared helpers: linear interpolation, list access from the end, and the short text
 * builders used for value labels and request URLs.
 */
public abstract class FloatLerp {

    /**
     * (end - start) * fraction + offset. With offset equal to start this runs from start at 0 to
     * end at 1, e.g. lerp(10, 2, 0.5f, 2) gives 6.
     */
    public static float lerp(float end, float start, float fraction, float offset) {
        return (end - start) * fraction + offset;
    }

    /**
     * The element n places from the end, so 1 gives the last one. Throws when the list is shorter
     * than n.
     */
    public static <T> T fromEnd(int n, List<T> list) {
        return list.get(list.size() - n);
    }

    /**
     * Starts a builder holding the number text, for a unit to be appended after it.
     */
    public static StringBuilder padNumber(String number) {
        StringBuilder sb = new StringBuilder();
        sb.append(number);
        return sb;
    }

    /**
     * prefix, then the value, then suffix, e.g. (2, "", "h") gives "2h".
     */
    public static String formatDuration(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Appends the value and then the suffix to sb and returns the whole text.
     */
    public static String appendSuffix(int value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Requests baseUrl + path + query, e.g. host + "/accuweather/daily?" + "lang=en&citykey=1"
     * (HttpFetcher.fetch).
     */
    public static HttpResponse fetch(String baseUrl, String path, String query) {
        return HttpFetcher.fetch(baseUrl, path, query);
    }
}
