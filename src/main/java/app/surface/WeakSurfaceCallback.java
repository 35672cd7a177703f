/*
 * Forwards SurfaceHolder callbacks to an object held only weakly, so registering this callback
 * with a SurfaceHolder does not keep that object alive. Each event reads the reference again and
 * is dropped once the object has been collected.
 */
package app.surface;

import android.view.SurfaceHolder;

import com.bykv.vk.openvk.uef.uef.uef.ivm.yo;

import java.lang.ref.WeakReference;

public final class WeakSurfaceCallback implements SurfaceHolder.Callback {
    public final WeakReference callbackRef;

    public WeakSurfaceCallback(yo yo) {
        this.callbackRef = new WeakReference<>(yo);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        // The referenced object is cast to SurfaceHolder.Callback on each event, so it must
        // implement that interface or the cast throws.
        SurfaceHolder.Callback callback = (SurfaceHolder.Callback) this.callbackRef.get();
        if (callback != null) {
            callback.surfaceChanged(surfaceHolder, i, i2, i3);
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        SurfaceHolder.Callback callback = (SurfaceHolder.Callback) this.callbackRef.get();
        if (callback != null) {
            callback.surfaceCreated(surfaceHolder);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        SurfaceHolder.Callback callback = (SurfaceHolder.Callback) this.callbackRef.get();
        if (callback != null) {
            callback.surfaceDestroyed(surfaceHolder);
        }
    }
}
