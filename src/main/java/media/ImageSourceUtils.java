/*
 * Casting throws ClassCastException unless object is an ImageDecoder.Source.
 */
package media;

import android.graphics.ImageDecoder;

public abstract class ImageSourceUtils {
    public static void castToImageSource(Object object) {
        ImageDecoder.Source source = (ImageDecoder.Source) object;
    }
}
