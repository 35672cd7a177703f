package topics;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public abstract class DimensionUtils {
    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 10 dp at density 2.0 gives 20 px.
     */
    public static float convertToPixels(float value, DisplayMetrics metrics) {
        return TypedValue.applyDimension(1, value, metrics);
    }
}
