package b0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Drawable lookup under the name its callers use: ContextCompat.getDrawable.
 */
public final class h_2 {

    private h_2() {
    }

    /**
     * The drawable of the resource id, themed for the context.
     */
    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
