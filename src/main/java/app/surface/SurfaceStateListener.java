/*
 * Callbacks for a video surface, with separate create, resize and destroy events for a
 * SurfaceHolder surface and for a SurfaceTexture; only the texture destroy callback returns a
 * value.
 */
package app.surface;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

public interface SurfaceStateListener {
    void onSurfaceAvailable(SurfaceHolder surfaceHolder);

    void onSurfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3);

    void onSurfaceDestroyed(SurfaceHolder surfaceHolder);

    void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture);

    void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2);

    boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture);
}
