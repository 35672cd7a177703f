/*
 * Draws a horizontal progress bar from a background and a foreground drawable. It either fills
 * from the left up to the current value or, in indeterminate mode, sweeps a segment across.
 * setProgress animates larger jumps with progressAnimator. Indeterminate mode runs a repeating
 * 1500 ms indeterminateAnimator that is started on attach and cancelled on detach. Both animators
 * report through ProgressUpdateListener, and onDraw turns the fields into drawable bounds.
 */
package fenvaro.lib.weather.ui_component.cos_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.e;

import v7.WindBackgroundRes;

import math.FloatLerp;

public class OptimizedProgressbar extends View {
    private Drawable backgroundDrawable;
    private Drawable progressDrawable;
    private float min = 0f;
    private float max = 100f;
    float progress;
    float indeterminateSch;
    private float indeterminateStart;
    private float indeterminateEnd;
    private boolean indeterminate = false;
    /**
     * Built with 0 to max only as a start; setProgress replaces its values before every start.
     */
    private final ValueAnimator progressAnimator = ValueAnimator.ofFloat(0f, max);
    private final ValueAnimator indeterminateAnimator = ValueAnimator.ofFloat(0f, 1f);

    public OptimizedProgressbar(Context context) {
        super(context);
        init();
    }

    public OptimizedProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OptimizedProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public OptimizedProgressbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        backgroundDrawable = DrawableLookup.getDrawable(getContext(), WindBackgroundRes.base_splash_progress_bar_drawable_bg);
        progressDrawable = DrawableLookup.getDrawable(getContext(), WindBackgroundRes.base_splash_progress_bar_drawable_fg);

        progressAnimator.addUpdateListener(new ProgressUpdateListener(this, 0));
        // Both animators share one listener class, told apart by the second argument.
        indeterminateAnimator.addUpdateListener(new ProgressUpdateListener(this, 1));
        indeterminateAnimator.setDuration(1500);
        indeterminateAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        backgroundDrawable.draw(canvas);

        if (indeterminate) {
            // Both edges of the moving segment travel from start to end on differently eased curves
            float progress = indeterminateSch * indeterminateSch * indeterminateSch;
            float locX = FloatLerp.lerp(indeterminateEnd, indeterminateStart, progress, indeterminateStart);
            float locY = FloatLerp.lerp(indeterminateEnd, indeterminateStart, indeterminateSch - progress + indeterminateSch, indeterminateStart);

            int left = (int) locX;
            int right = (int) locY;
            left = e.f(left, 0, getWidth());
            right = e.f(right, 0, getWidth());

            progressDrawable.setBounds(left, 0, right, getHeight());
        } else {
            // For example, progress 25 in the default 0 to 100 range on a 400 px view fills 0 to
            // 100 px.
            progressDrawable.setBounds(0, 0, (int) (getWidth() * (progress - min) / (max - min)), getHeight());
        }

        progressDrawable.draw(canvas);

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
        // The sweep runs from a quarter width before the left edge to a quarter width past the
        // right edge. A 400 px view gives -100 to 500, so the segment enters and leaves off
        // screen.
        indeterminateStart = -0.25f * getWidth();
        indeterminateEnd = 1.25f * getWidth();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Indeterminate mode switched on before attachment gets its animation started here.
        if (indeterminate && !indeterminateAnimator.isStarted()) {
            indeterminateAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        indeterminateAnimator.cancel();
        super.onDetachedFromWindow();
    }

    public void setIndeterminate(boolean indeterminate) {
        if (this.indeterminate != indeterminate) {
            this.indeterminate = indeterminate;
            if (indeterminate) {
                progressAnimator.cancel();
                indeterminateAnimator.start();
            } else {
                indeterminateAnimator.cancel();
                invalidate();
            }
        }
    }

    /**
     * While indeterminate, the value is only stored, so it shows once the mode is turned off.
     */
    public void setProgress(float progress) {
        progress = e.e(progress, min, max);
        if (this.indeterminate) {
            this.progress = progress;
            return;
        }

        indeterminateAnimator.cancel();
        progressAnimator.cancel();
        // step is the change as a fraction of the range. For example, 0 to 50 out of 100 gives
        // 0.5, animated over 2500 × 0.5 = 1250 ms. A change under 5% of the range is drawn at
        // once.
        final float step = Math.abs((progress - this.progress) / (max - min));
        if (step < 0.05f) {
            this.progress = progress;
            invalidate();
            return;
        }

        progressAnimator.setDuration((long) (2500 * step));
        // Starting from the current progress keeps an interrupted animation continuous.
        progressAnimator.setFloatValues(this.progress, progress);
        progressAnimator.start();
    }

    /**
     * schedule is a fraction of the range: 0.3 with the default 0 to 100 becomes 30.
     */
    public void setProgressSch(float schedule) {
        setProgress(min + (max - min) * schedule);
    }
}
