package fenvaro.lib.weather.ui_component.cos_view.radio;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the drawn radio buttons: a checked state whose change animates a progress from 0
 * (unchecked) to 1 (checked) and back; subclasses draw each frame in onDrawImp.
 */
public abstract class TickRadioButton extends View {
    /**
     * Length of a full change between unchecked and checked, in ms.
     */
    public static final long DURATION = 250L;

    public boolean checked;
    /**
     * 0 when unchecked, 1 when checked, in between while the change animates.
     */
    public float progress;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public TickRadioButton(Context context) {
        super(context);
        init();
    }

    public TickRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TickRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TickRadioButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        animator.addUpdateListener(animation -> {
            progress = (Float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Changes the state; a view on screen animates from its current progress, one that is not
     * attached jumps to the end.
     */
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        float target = checked ? 1f : 0f;
        // A view off screen has no running animation (onDetachedFromWindow ends it), and may be
        // built on a background thread, where an animator must not be touched.
        if (!isAttachedToWindow()) {
            progress = target;
            invalidate();
            return;
        }
        animator.cancel();
        animator.setFloatValues(progress, target);
        animator.setDuration((long) (DURATION * Math.abs(target - progress)));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        progress = checked ? 1f : 0f;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        onDrawImp(canvas, progress);
    }

    /**
     * Draws the button at progress (0 unchecked to 1 checked).
     */
    public abstract void onDrawImp(Canvas canvas, float progress);
}
