package scenes;

import android.animation.TimeInterpolator;

/**
 * One step of an AnimatorController of kind 1, used by the scene pages to slide and fade their
 * views. The controller gives each step its own time window (startTime to endTime, in ms of the
 * whole animation) and an optional interpolator; on every frame the step receives its progress
 * through that window, from 0 to 1.
 */
public abstract class BaseSlideCallback {
    /**
     * Start of the window in ms; before it the progress is 0.
     */
    public int startTime;
    /**
     * End of the window in ms; after it the progress is 1.
     */
    public int endTime;
    /**
     * Applied to the clamped progress; null leaves it linear.
     */
    public TimeInterpolator interpolator;

    /**
     * Called by the controller's update listener with the interpolated progress of this step.
     */
    public final void setProgress(float progress) {
        applySlideOffset(progress);
    }

    /**
     * Applies the step at value (0 to 1).
     */
    public abstract void applySlideOffset(float value);
}
