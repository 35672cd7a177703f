package utils;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

import animator.AnimatorController;
import animator.ControlledAnimator;

/**
 * The step timeline of AnimatorController under the names the splash page uses: setup adds a step
 * and animator is the controller's timeline, which callers start, end and cancel directly.
 */
public final class AnimatorHelper {
    public final AnimatorController controller;
    public final ValueAnimator animator;

    /**
     * kind as for AnimatorController; 0 drives ControlledAnimator steps.
     */
    public AnimatorHelper(int kind) {
        controller = new AnimatorController(kind);
        animator = controller.animator;
    }

    /**
     * Adds a step that runs from startTime to endTime (ms), stretching the timeline to endTime.
     */
    public void setup(ControlledAnimator step, int startTime, int endTime, TimeInterpolator interpolator) {
        controller.addStep(step, startTime, endTime, interpolator);
    }
}
