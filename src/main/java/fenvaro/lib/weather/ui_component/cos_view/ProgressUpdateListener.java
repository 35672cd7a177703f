package fenvaro.lib.weather.ui_component.cos_view;

import android.animation.ValueAnimator;

/**
 * Frame listener of OptimizedProgressbar's two animators: kind 0 moves the shown progress towards
 * its new value, kind 1 moves the indeterminate segment (0 to 1 per sweep). Each frame redraws
 * the bar.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final OptimizedProgressbar bar;
    public final int kind;

    public ProgressUpdateListener(OptimizedProgressbar bar, int kind) {
        this.bar = bar;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        if (kind == 0) {
            bar.progress = value;
        } else {
            bar.indeterminateSch = value;
        }
        bar.invalidate();
    }
}
