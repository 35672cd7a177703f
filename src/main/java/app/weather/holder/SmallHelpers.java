package app.weather.holder;

import java.util.List;

/**
 * Small helpers of the app.
 */
public final class SmallHelpers {

    private SmallHelpers() {
    }

    /**
     * The item n places from the end, e.g. fromEnd(list, 1) is the last item.
     */
    public static Object fromEnd(List list, int n) {
        return list.get(list.size() - n);
    }

    /**
     * Scroll offset of a row: row times the list height divided by the visible row count, less
     * the row's offset from the centre.
     */
    public static int rowScrollOffset(int row, int height, int rows, int centerOffset) {
        return row * height / rows - centerOffset;
    }

    /**
     * The two texts joined.
     */
    public static String concat(String prefix, String text) {
        return prefix + text;
    }
}
