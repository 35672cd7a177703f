package images;

import android.graphics.Bitmap;

/**
 * Receives a decoded image; null when none could be loaded.
 */
public interface BitmapCallback {

    /** Takes the loaded bitmap, or null. */
    void setBitmap(Bitmap bitmap);
}
