/*
 * Drives a WeatherIconAnimator's progress from a ValueAnimator's animated fraction, with the
 * mapping chosen by kind.
 */
package animation;

import android.animation.ValueAnimator;

import app.weather.holder.WeatherIconAnimator;

public final class FractionUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final WeatherIconAnimator owner;

    public FractionUpdateListener(WeatherIconAnimator owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            // Kind 0 ramps the second value from 0 to 1 while the first stays at 1.
            case 0: {
                float fractionOut = animator.getAnimatedFraction();
                owner.applyProgress(1.0f, fractionOut);
                break;
            }
            // Other kinds run the fraction backwards and keep both values at least at the owner's
            // current progress; for example, fraction 0.3 with progress 0.5 gives max(0.7, 0.5) =
            // 0.7 for both.
            default: {
                float fractionOut = 1f - animator.getAnimatedFraction();
                owner.applyProgress(Math.max(fractionOut, owner.progress), Math.max(fractionOut, owner.progress));
                break;
            }
        }
    }
}
