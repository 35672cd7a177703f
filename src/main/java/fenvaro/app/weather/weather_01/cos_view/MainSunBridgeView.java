/*
 * Supplies the drawing for SunMoonView's hooks. It draws the baseline, the full arc as a thin
 * dashed track, and the travelled part of the arc as a solid coloured stroke. The sun or moon icon
 * is drawn where that travelled part ends. startAnim builds a 2-second, decelerating 0-to-1
 * animator on first use and starts that same instance on every call. The animator feeds a
 * ViewAnimatorUpdateListener bound to this view.
 */
package fenvaro.app.weather.weather_01.cos_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.VectorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.DecelerateInterpolator;

import animation.ViewAnimatorUpdateListener;

import androidx.appcompat.app.c_2;

import androidx.core.content.ContextCompat;

import fenvaro.lib.weather.base.base_view.sunrise_bridge.SunMoonView;

import app.layoutids.ColorIds;
import app.layoutids.DrawableIds;

import app.util.ClickGuard;

public class MainSunBridgeView extends SunMoonView {
    // 桥弧线
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 基线
    private final Paint mBaseLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 太阳弧线
    private final Paint mSunArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 月亮弧线
    private final Paint mMoonArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Shared by both arc hooks. It is reset before each use because getSegment appends to its
     * destination path.
     */
    private final Path path = new Path();
    /**
     * Receives the x and y output of getPosTan, reused on every draw to avoid allocating.
     */
    private final float[] pos = new float[2];

    private VectorDrawable sun;
    private VectorDrawable moon;
    //开启动画
    public ValueAnimator valueAnimator;

    public MainSunBridgeView(Context context) {
        super(context);
        init();
    }

    public MainSunBridgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainSunBridgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MainSunBridgeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        // With size at 2dp, the dash pattern draws 2dp and skips 3dp, starting at phase 0.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{size, 1.5F * size}, 0.0F);
        // These casts throw if the resources are not vector drawables.
        sun = (VectorDrawable) ContextCompat.getDrawable(getContext(), DrawableIds.ic_ac_main_bridge_sun);
        moon = (VectorDrawable) ContextCompat.getDrawable(getContext(), DrawableIds.ic_ac_main_bridge_moon);
        mArcPaint.setColor(getResources().getColor(ColorIds.text_color_sub));
        mArcPaint.setPathEffect(dashPathEffect);
        mBaseLinePaint.setColor(getResources().getColor(ColorIds.text_color_sub));
        mSunArcPaint.setColor(0xFFFFD902);
        mMoonArcPaint.setColor(0xFFBDC1C8);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mBaseLinePaint.setStyle(Paint.Style.STROKE);
        mSunArcPaint.setStyle(Paint.Style.STROKE);
        mMoonArcPaint.setStyle(Paint.Style.STROKE);
        // The dashed track and the baseline use half the stroke width of the solid progress arcs.
        mArcPaint.setStrokeWidth(size / 2.0F);
        mBaseLinePaint.setStrokeWidth(size / 2.0F);
        mSunArcPaint.setStrokeWidth(size);
        mMoonArcPaint.setStrokeWidth(size);
        this.setOnClickListener(new c_2(this, 13));
    }

    @Override
    public void onDrawBaseLine(Canvas canvas, float baseLineY) {
        canvas.drawLine(0.0F, baseLineY, getWidth(), baseLineY, this.mBaseLinePaint);
    }

    @Override
    public void onDrawMoonArc(Canvas canvas, Path arcPath, PathMeasure measure, float length, float ratio) {
        canvas.drawPath(arcPath, this.mArcPaint);
        // For example, an arc length of 300px with length 0.5 and ratio 0.6 gives a 90px segment.
        float sliceLength = length * measure.getLength() * ratio;
        this.path.reset();
        // startWithMoveTo is true, so the segment starts at the arc start instead of joining an
        // earlier contour.
        measure.getSegment(0.0F, sliceLength, this.path, true);
        canvas.drawPath(this.path, this.mMoonArcPaint);
        // The tangent is not needed, so null is passed. The icon goes at the segment's end point
        // and moves along the arc as ratio grows.
        measure.getPosTan(sliceLength, this.pos, null);
        ClickGuard.drawDrawable(canvas, this.moon, this.pos[0], this.pos[1], getMoonDrawableSize(), getMoonDrawableSize());
    }

    @Override
    public void onDrawSunArc(Canvas canvas, Path arcPath, PathMeasure measure, float length, float ratio) {
        // Same steps as onDrawMoonArc, using the sun paint and sun icon.
        canvas.drawPath(arcPath, this.mArcPaint);
        float sliceLength = length * measure.getLength() * ratio;
        this.path.reset();
        measure.getSegment(0.0F, sliceLength, this.path, true);
        canvas.drawPath(this.path, this.mSunArcPaint);
        measure.getPosTan(sliceLength, this.pos, null);
        ClickGuard.drawDrawable(canvas, this.sun, this.pos[0], this.pos[1], getSunDrawableSize(), getSunDrawableSize());
    }

    public void startAnim() {
        // Built once on first call and kept in a public field. Later calls start the same instance
        // again.
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.setDuration(2000);
            valueAnimator.addUpdateListener(new ViewAnimatorUpdateListener(this, 7));
        }
        valueAnimator.start();
    }
}
