package v7;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import androidx.core.content.res.ResourcesCompat;

import fenvaro.lib.weather.base.WeatherAppBase;

import java.util.HashSet;

/**
 * Drawables of the app's resources for the weather icons and sun/moon views: each is loaded once,
 * later calls get a new drawable from the same loaded state.
 */
public class HourlyAdapter {
    /** The resource ids loaded so far. */
    public static final HashSet entries = new HashSet();
    /** The loaded states by resource id; guarded by its own monitor, and emptied when the main activity goes away. */
    public static final SparseArray<Drawable.ConstantState> states = new SparseArray<>();

    public static Drawable getDrawable(int drawableRes) {
        synchronized (states) {
            Drawable.ConstantState state = states.get(drawableRes);
            if (state == null) {
                Drawable drawable = ResourcesCompat.getDrawable(WeatherAppBase.instance.getResources(), drawableRes, null);
                if (drawable == null || drawable.getConstantState() == null) {
                    return drawable;
                }
                state = drawable.getConstantState();
                states.put(drawableRes, state);
                entries.add(drawableRes);
            }
            return state.newDrawable();
        }
    }
}
