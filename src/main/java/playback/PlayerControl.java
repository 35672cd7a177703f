/*
 * Player control contract: start, pause, stop, seek, speed and release, plus queries for position,
 * duration, buffering, state and video info. setDataSource and setSpeed report success as a
 * boolean, and a PositionListener is attached through setListener.
 */
package playback;

import android.graphics.SurfaceTexture;

import com.bykv.vk.openvk.uef.uef.uef.yo.yo;

import config.StateReader;

public interface PlayerControl {
    long getCachedPosition();

    PlaybackView getController();

    long getCurrentPosition();

    long getDuration();

    int getState();

    StateReader getVideoInfo();

    boolean isLooping();

    boolean isPlaying();

    boolean isReady();

    void release();

    void reportError(boolean flag, String message);

    void reset();

    void seekTo(long position);

    void pause();

    void setListener(PositionListener positionListener);

    boolean setSpeed(float speed);

    void stop();

    int getBufferedPercent();

    void start();

    boolean setDataSource(yo source);

    void setSurface(SurfaceTexture surfaceTexture);
}
