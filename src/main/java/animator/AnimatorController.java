package animator;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import java.util.HashSet;
import java.util.function.DoublePredicate;

import animation.ViewAnimatorUpdateListener;
import scenes.BaseSlideCallback;

/**
 * Runs several steps on one timeline. Each step has its own window inside the animation and gets
 * its progress through that window on every frame. The animation lasts until the latest window
 * ends. Kind 0 drives ControlledAnimator steps, kind 1 BaseSlideCallback steps; callers start, end
 * and listen to {@link #animator} directly.
 */
public final class AnimatorController {
    /**
     * The timeline. It runs linearly, so its fraction times its duration is the elapsed time that
     * the steps' windows are measured in.
     */
    public final ValueAnimator animator;
    /**
     * The steps added so far.
     */
    public final HashSet animators = new HashSet();

    public AnimatorController(int kind) {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(0);
        animator.addUpdateListener(new ViewAnimatorUpdateListener(this, kind == 0 ? 6 : 12));
    }

    /**
     * Adds a step that runs from startTime to endTime (ms), stretching the timeline to endTime.
     */
    public void addStep(ControlledAnimator step, int startTime, int endTime, TimeInterpolator interpolator) {
        step.startTime = startTime;
        step.endTime = endTime;
        step.interpolator = interpolator;
        animators.add(step);
        extendTo(endTime);
    }

    /**
     * Adds a slide step that runs from startTime to endTime (ms), stretching the timeline to
     * endTime.
     */
    public void addStep(BaseSlideCallback step, int startTime, int endTime, TimeInterpolator interpolator) {
        step.startTime = startTime;
        step.endTime = endTime;
        step.interpolator = interpolator;
        animators.add(step);
        extendTo(endTime);
    }

    /**
     * Adds a step given as a function of its progress; the function's result is not used.
     */
    public void addStep(final DoublePredicate step, int startTime, int endTime, TimeInterpolator interpolator) {
        addStep(new BaseSlideCallback() {
            @Override
            public void applySlideOffset(float value) {
                step.test(value);
            }
        }, startTime, endTime, interpolator);
    }

    private void extendTo(int endTime) {
        if (endTime > animator.getDuration()) {
            animator.setDuration(endTime);
        }
    }
}
