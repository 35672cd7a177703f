package androidx.activity;

import java.util.List;

/**
 * Small helpers of the app.
 */
public final class b_2 {

    private b_2() {
    }

    /**
     * The item n places from the end, e.g. g(list, 1) is the last item.
     */
    public static Object g(List list, int n) {
        return list.get(list.size() - n);
    }

    /**
     * Scroll offset of a row: row times the list height divided by the visible row count, less
     * the row's offset from the centre.
     */
    public static int C(int row, int height, int rows, int centerOffset) {
        return row * height / rows - centerOffset;
    }

    /**
     * The two texts joined.
     */
    public static String D(String prefix, String text) {
        return prefix + text;
    }
}
