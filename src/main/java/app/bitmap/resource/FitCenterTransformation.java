/*
 * A bitmap transformation with a fixed identity. Every instance feeds the same constant id bytes
 * into a cache-key digest, equals any other instance and returns one constant hash code. The pixel
 * work in c is handed to m3.y_2.b with the pool, the source bitmap and the target size.
 */
package app.bitmap.resource;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class FitCenterTransformation extends m3.e {
    // Identifies this transformation in cache keys
    public static final byte[] idBytes;

    static {
        String id = "com.bumptech.glide.load.resource.bitmap.FitCenter";
        byte[] bytes = id.getBytes(d3.d_2.a);
        idBytes = bytes;
    }

    @Override
    public final void a(MessageDigest messageDigest) {
        messageDigest.update(idBytes);
    }

    @Override
    public final Bitmap c(g3.b_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        return m3.y_2.b(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof FitCenterTransformation;
    }

    @Override
    public final int hashCode() {
        // The constant agrees with equals, which treats all instances as one, so equal objects
        // share one hash code.
        return 1572326941;
    }
}
