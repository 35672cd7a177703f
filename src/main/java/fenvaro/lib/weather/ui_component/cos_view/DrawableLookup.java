package fenvaro.lib.weather.ui_component.cos_view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Drawable lookup through ContextCompat.getDrawable.
 */
public final class DrawableLookup {

    private DrawableLookup() {
    }

    /**
     * The drawable of the resource id, themed for the context.
     */
    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
