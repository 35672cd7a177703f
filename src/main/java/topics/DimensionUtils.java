package topics;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public abstract class DimensionUtils {
    /**
     * Converts dp to pixels: 10 dp at density 2.0 gives 20 px.
     */
    public static float convertToPixels(float value, DisplayMetrics metrics) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics);
    }
}
