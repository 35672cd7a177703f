package query;

import java.util.ArrayList;

/**
 * Collects the key=value pairs of a request's query string, in the order they are added.
 */
public final class QueryBuilder {
    public final ArrayList<String> pairs;

    /**
     * capacity is the number of pairs expected.
     */
    public QueryBuilder(int capacity) {
        this.pairs = new ArrayList<>(capacity);
    }

    /**
     * Adds key=value as given, without encoding; a null value is written as "null", which
     * WeatherUrlBuilder.fetchResponse refuses to request.
     */
    public static void add(QueryBuilder builder, String key, String value) {
        builder.pairs.add(key + "=" + value);
    }

    /**
     * The pairs joined by "&", e.g. "lang=en&citykey=1"; empty when none were added.
     */
    public static String build(QueryBuilder builder) {
        return String.join("&", builder.pairs);
    }
}
