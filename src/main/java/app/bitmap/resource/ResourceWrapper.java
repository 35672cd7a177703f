/*
 * Wraps one resource value of four possible kinds, chosen by the kind field, and answers release,
 * class, value and size queries by switching on that kind. The general constructor stores any
 * object with any kind unchecked, so the value must match the kind for the casts in get, a and c
 * to succeed. The byte-array and file constructors set the kind themselves and pass the argument
 * to z3.f_2.c with a not-null message before storing it.
 */
package app.bitmap.resource;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

// kind: 0 bitmap, 1 byte array, 2 animated drawable, 3 file
public final class ResourceWrapper implements f3.y_2 {
    public final int kind;
    public final Object value;

    public ResourceWrapper(Object obj, int kind) {
        this.kind = kind;
        this.value = obj;
    }

    private final void noOp() {}

    private final void emptyStep() {}

    private final void doNothing() {}

    // Releases the held value; only animated drawables need work
    @Override
    public final void a() {
        // Only kind 2 has work: the drawable is stopped and its animation callbacks are cleared,
        // while bitmaps, byte arrays and files are left as they are.
        switch (kind) {
            case 0:
            case 1:
                break;
            case 2:
                Object obj = value;
                ((AnimatedImageDrawable) obj).stop();
                ((AnimatedImageDrawable) obj).clearAnimationCallbacks();
                break;
            default:
                return;
        }
    }

    // Class of the held value
    @Override
    public final Class d() {
        switch (kind) {
            case 0:
                return Bitmap.class;
            case 1:
                return byte[].class;
            case 2:
                return Drawable.class;
            default:
                // Kind 3, and any kind not listed, reports the runtime class of the value, which
                // must then be a File.
                return ((File) value).getClass();
        }
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return (Bitmap)value;
            case 1:
                return (byte[])value;
            case 2:
                return (AnimatedImageDrawable)value;
            default:
                return (File)value;
        }
    }

    // Size of the held value in bytes
    @Override
    public final int c() {
        switch (kind) {
            case 0:
                return z3.m_2.c((Bitmap)value);
            case 1:
                return ((byte[])value).length;
            case 2:
                Object obj = value;
                int width = ((AnimatedImageDrawable) obj).getIntrinsicWidth();
                int height = ((AnimatedImageDrawable) obj).getIntrinsicHeight();
                // The size of an animated drawable is estimated, not measured: intrinsic width
                // times height, times what z3.m_2.d gives for ARGB_8888, doubled. A 100 by 50
                // drawable gives 5000 pixels times that figure times 2.
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                int bpp = z3.m_2.d(config);
                int pixelCount = width * height;
                return pixelCount * bpp * 2;
            default:
                // Files and unknown kinds report a size of 1.
                return 1;
        }
    }

    public ResourceWrapper(byte[] bytes) {
        this.kind = 1;
        z3.f_2.c(bytes, "Argument must not be null");
        this.value = bytes;
    }

    public ResourceWrapper(File file) {
        this.kind = 3;
        z3.f_2.c(file, "Argument must not be null");
        this.value = file;
    }
}
