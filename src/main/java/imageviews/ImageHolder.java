package imageviews;

import android.widget.ImageView;

/**
 * Holds the image view that a loaded bitmap is shown in.
 */
public final class ImageHolder {
    public final ImageView imageView;

    public ImageHolder(ImageView imageView) {
        this.imageView = imageView;
    }
}
