/*
 * Paints what SunMoonView's drawing hooks ask for. The base class hands in the arc path, a
 * PathMeasure over it and the progress values. This class draws the base line, then each body's
 * dashed arc, solid trail and icon. Every constructor calls init, so the paints and drawables are
 * ready before the first draw. Both bodies share the arc paint and differ only in trail colour and
 * icon.
 */
package fenvaro.app.weather.weather01.ui.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import fenvaro.lib.weather.base.base_view.sunrise_bridge.SunMoonView;

import weather.forecast.alert.storm.radar.R;

/**
 * Sun and moon bridge of the older version's main screen: a dashed arc for each body over a base
 * line, the part already travelled drawn solid, and the sun or moon icon at its tip. The icons are
 * drawableSizeDp() wide.
 */
public class MainAcSunriseBridgeView extends SunMoonView {
    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint baseLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint sunTrailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint moonTrailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both are reused on every draw so onDraw allocates nothing. trailPath is reset before each
     * arc, so the sun's trail does not carry into the moon's.
     */
    public final Path trailPath = new Path();
    public final float[] pos = new float[2];
    public Drawable sun;
    public Drawable moon;

    public MainAcSunriseBridgeView(Context context) {
        super(context);
        init();
    }

    public MainAcSunriseBridgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainAcSunriseBridgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MainAcSunriseBridgeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // size is 2dp in pixels. On a 3x screen it is 6px, which gives 6px dashes, 9px gaps, 3px
        // arcs and base line, and 6px trails.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        sun = ContextCompat.getDrawable(getContext(), R.drawable.ic_sunrise_sun);
        moon = ContextCompat.getDrawable(getContext(), R.drawable.ic_sunrise_moon);
        arcPaint.setStyle(Paint.Style.STROKE);
        // Half-transparent white, shared by the dashed arcs and the base line.
        arcPaint.setColor(0x80FFFFFF);
        arcPaint.setStrokeWidth(size / 2f);
        arcPaint.setPathEffect(new DashPathEffect(new float[]{size, 1.5f * size}, 0f));
        baseLinePaint.setStyle(Paint.Style.STROKE);
        baseLinePaint.setColor(0x80FFFFFF);
        baseLinePaint.setStrokeWidth(size / 2f);
        sunTrailPaint.setStyle(Paint.Style.STROKE);
        sunTrailPaint.setColor(0xFFFFD902);
        sunTrailPaint.setStrokeWidth(size);
        moonTrailPaint.setStyle(Paint.Style.STROKE);
        moonTrailPaint.setColor(0xFFBDC1C8);
        moonTrailPaint.setStrokeWidth(size);
    }

    /**
     * Width and height of the sun and moon icons, in dp.
     */
    public float drawableSizeDp() {
        // One value sets both icon sizes. getSunDrawableSize converts it to pixels, so 32dp at
        // density 2 becomes 64px.
        return 32;
    }

    @Override
    public float getSunDrawableSize() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, drawableSizeDp(), getResources().getDisplayMetrics());
    }

    @Override
    public float getMoonDrawableSize() {
        // The moon icon always matches the sun icon's size.
        return getSunDrawableSize();
    }

    @Override
    public void onDrawBaseLine(Canvas canvas, float baseLineY) {
        canvas.drawLine(0f, baseLineY, getWidth(), baseLineY, baseLinePaint);
    }

    @Override
    public void onDrawSunArc(Canvas canvas, Path arcPath, PathMeasure measure, float length, float ratio) {
        drawArc(canvas, arcPath, measure, length * ratio, sunTrailPaint, sun, getSunDrawableSize());
    }

    @Override
    public void onDrawMoonArc(Canvas canvas, Path arcPath, PathMeasure measure, float length, float ratio) {
        drawArc(canvas, arcPath, measure, length * ratio, moonTrailPaint, moon, getMoonDrawableSize());
    }

    /**
     * The dashed arc, then the travelled share of it solid, then the icon centred on the trail's
     * end.
     */
    private void drawArc(Canvas canvas, Path arcPath, PathMeasure measure, float share, Paint trailPaint,
                         Drawable icon, float iconSize) {
        canvas.drawPath(arcPath, arcPaint);
        // The distance along the arc where the trail stops. getSegment and getPosTan both use it,
        // so the icon sits exactly at the trail's tip.
        float end = share * measure.getLength();
        trailPath.reset();
        measure.getSegment(0f, end, trailPath, true);
        canvas.drawPath(trailPath, trailPaint);
        // Only the position is needed, so the tangent array is null.
        measure.getPosTan(end, pos, null);
        // ContextCompat.getDrawable can return null. In that case only the arc and the trail are
        // drawn.
        if (icon != null) {
            // Each edge is rounded and the size is added back, so the icon stays iconSize wide.
            // For example, 64px centred at x 100 gives left 68 and right 132.
            int left = Math.round(pos[0] - iconSize / 2f);
            int top = Math.round(pos[1] - iconSize / 2f);
            icon.setBounds(left, top, left + Math.round(iconSize), top + Math.round(iconSize));
            icon.draw(canvas);
        }
    }
}
