/*
 * Video view backed by a surface, exposing its SurfaceHolder and View, visibility, surface size
 * and a SurfaceStateListener.
 */
package app.surface;

import android.view.SurfaceHolder;
import android.view.View;

public interface SurfaceVideoView {
    SurfaceHolder getHolder();

    View getView();

    void setVisibility(int i);

    void setSurfaceSize(int i, int i2);

    void setSurfaceListener(SurfaceStateListener surfaceStateListener);
}
