/*
 * Draws a ring gauge inside the largest centred square the view allows. A track arc starts at 150
 * degrees and sweeps 240, and over it goes either a progress arc in proportion to progress or,
 * while loading, a fixed-length segment placed at loadingAnimFraction as loadingAnimator repeats.
 * setLoading enters the loading state and setProgress leaves it. The animator is cancelled on
 * detach and started again on reattach if the view is still loading.
 */
package fenvaro.lib.weather.ui_helper.cos_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import animation.ViewAnimatorUpdateListener;

/**
 * An open ring gauge (the air quality index): a track arc of 240 degrees with a progress arc over
 * it for progress 0 to 1. While loading, a short segment runs round the track instead
 * (ViewAnimatorUpdateListener kind 11).
 */
public class _DashBridgeView extends View {
    /**
     * Canvas angles start at three o'clock and grow clockwise, so the track runs from lower left
     * (150) to lower right (390, that is 30), leaving a 120-degree gap centred at the bottom.
     */
    private static final float START_ANGLE = 150f;
    private static final float SWEEP_ANGLE = 240f;

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcRect = new RectF();
    public final ValueAnimator loadingAnimator = ValueAnimator.ofFloat(0f, 1f);
    /**
     * Position of the loading segment, 0 to 1 round the track.
     */
    public float loadingAnimFraction;
    public boolean loading;
    public double progress;
    /**
     * Opacity of the progress arc, 0 to 1.
     */
    public float colorFraction = 1f;

    public _DashBridgeView(Context context) {
        super(context);
        init();
    }

    public _DashBridgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public _DashBridgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        setBridgeStrokeWidth(6f);
        setColor(0xFF1BD49C, 0xFFBCBCBC);
        // One lap of the loading segment takes 1200 ms and repeats until it is cancelled.
        loadingAnimator.setDuration(1200);
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadingAnimator.addUpdateListener(new ViewAnimatorUpdateListener(this, 11));
    }

    /**
     * Width of both arcs in dp.
     */
    public void setBridgeStrokeWidth(float widthDp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, getResources().getDisplayMetrics());
        trackPaint.setStrokeWidth(px);
        progressPaint.setStrokeWidth(px);
        invalidate();
    }

    public void setColor(int progressColor, int trackColor) {
        progressPaint.setColor(progressColor);
        trackPaint.setColor(trackColor);
        invalidate();
    }

    /**
     * Opacity of the progress arc, 0 (hidden) to 1.
     */
    public void setColor(float fraction) {
        // Clamped, so 1.5 gives full opacity and -0.2 hides the progress arc.
        colorFraction = Math.max(0f, Math.min(1f, fraction));
        invalidate();
    }

    /**
     * Shows the running loading segment until the next setProgress.
     */
    public void setLoading() {
        loading = true;
        // Repeated setLoading calls leave a running lap alone.
        if (!loadingAnimator.isStarted()) {
            loadingAnimator.start();
        }
        invalidate();
    }

    public double getProgress() {
        return progress;
    }

    /**
     * Shows progress (0 to 1) and ends the loading state.
     */
    public void setProgress(double progress) {
        // Clamped so the arc never sweeps past the track; for example, 1.3 draws the full 240
        // degrees.
        this.progress = Math.max(0d, Math.min(1d, progress));
        if (loading) {
            loading = false;
            loadingAnimator.cancel();
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        loadingAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the animator cancelled by onDetachedFromWindow when the view comes back while
        // still loading.
        if (loading) {
            loadingAnimator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the arc path, so the rect is inset by half the stroke width to
        // keep the whole stroke inside the view. Example: a 200 x 120 view with an 18 px stroke
        // gives inset 9, size 120, left 49, top 9, and a rect from 49 to 151 by 9 to 111.
        float inset = trackPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + inset;
        float top = (getHeight() - size) / 2f + inset;
        arcRect.set(left, top, left + size - inset * 2, top + size - inset * 2);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // colorFraction scales both the loading segment and the progress arc; the track keeps its
        // own alpha.
        int alpha = (int) (255 * colorFraction);
        progressPaint.setAlpha(alpha);
        if (loading) {
            // The segment spans 40 degrees, and its start moves from 150 to 350 so that it stays
            // on the track. At fraction 0.5 it covers 250 to 290.
            float segment = SWEEP_ANGLE / 6f;
            canvas.drawArc(arcRect, START_ANGLE + (SWEEP_ANGLE - segment) * loadingAnimFraction, segment, false, progressPaint);
        } else if (progress > 0) {
            // Progress 0.5 sweeps 120 degrees, from 150 to 270.
            canvas.drawArc(arcRect, START_ANGLE, (float) (SWEEP_ANGLE * progress), false, progressPaint);
        }
    }
}
