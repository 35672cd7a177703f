/*
 * View side of playback: binds a weakly held target with a cache key and surface flag, exposes its
 * View, and handles background, visibility, reset and destroy.
 */
package playback;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

import playercore.PlayerComponent;

public interface PlaybackView extends PlayerComponent {
    void bindTarget(Object cacheKey, WeakReference target, boolean isSurface);

    View getView();

    void onDestroy();

    void reset();

    void setBackground(Drawable image);

    void setVisible(boolean visible);
}
