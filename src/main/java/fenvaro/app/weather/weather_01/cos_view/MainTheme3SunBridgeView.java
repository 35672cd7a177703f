/*
 * Draws a sunrise-to-sunset bridge: a translucent white upper semicircle, a coloured arc over the
 * elapsed share of it, a sun or moon icon at the end of that arc, and the rise and set labels
 * under its two ends. All day data lives in a SunriseBridgeHelper, whose riseText, setText,
 * progress, animFraction and daytime fields are read when drawing. Geometry is computed in
 * onLayoutChange, which runs after a size change and after setDailyWeather refreshes the helper.
 * onDraw only uses the cached arc bounds.
 */
package fenvaro.app.weather.weather_01.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.layoutids.DrawableIds;

import fenvaro.lib.weather.base.base_view.sunrise_bridge.SunriseBridgeHelper;

import app.util.ClickGuard;

import model.AlertInfo;

import app.runner.SunBridgeRedrawListener;

import java.text.SimpleDateFormat;

import v7.HourlyAdapter;

public class MainTheme3SunBridgeView extends View {

    /**
     * Shown in place of a missing rise or set label, both when sizing the arc and when drawing.
     */
    private static final String DEFAULT_TEXT = "--";
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable sunDrawable, moonDrawable;
    /**
     * Icon edge length in pixels (16dp), also used as the room the arc keeps from the view edges
     * so the icon fits at the ends and at the peak.
     */
    private float size;
    private float textBaseline;
    private float centerX, centerY;
    /**
     * Bounding box of the full circle the arcs are cut from; zero until the first layout change or
     * data update.
     */
    private float arcLeft, arcTop, arcRight, arcBottom;

    private final SunriseBridgeHelper sunriseBridgeDataUtil = new SunBridgeRedrawListener(1, this);

    public MainTheme3SunBridgeView(Context context) {
        super(context);
        init();
    }

    public MainTheme3SunBridgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainTheme3SunBridgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MainTheme3SunBridgeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16
                , getResources().getDisplayMetrics());
        sunDrawable = HourlyAdapter.getDrawable(DrawableIds.ic_ac_main_theme_2_sun);
        moonDrawable = HourlyAdapter.getDrawable(DrawableIds.ic_ac_main_theme_2_moon);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2
                , getResources().getDisplayMetrics()));
        // mode is set before the first refresh so that refresh runs under it; no weather has been
        // given to the helper yet at this point.
        sunriseBridgeDataUtil.mode = 0;
        sunriseBridgeDataUtil.refresh();

        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10
                , getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void onLayoutChange() {
        // Text sits on the bottom edge: the baseline is lifted by the descent so descenders stay
        // inside the view.
        textBaseline = getHeight() - mTextPaint.descent();
        centerX = getWidth() / 2f;
        // ascent is negative, so the arc centre lands half an icon above the top of the labels.
        centerY = textBaseline + mTextPaint.ascent() - size / 2f;
        String start = sunriseBridgeDataUtil.riseText, end = sunriseBridgeDataUtil.setText;
        if (start == null) {
            start = DEFAULT_TEXT;
        }
        if (end == null) {
            end = DEFAULT_TEXT;
        }
        // Largest radius that keeps half the wider label (or half the icon, if larger) inside the
        // view at each arc end, and half the icon inside at the peak; e.g. width 200, labels 40px,
        // icon 48px, centerY 150 gives min(100 - 24, 150 - 24) = 76.
        float R = Math.min(centerX - Math.max(
                Math.max(mTextPaint.measureText(start), mTextPaint.measureText(end)) / 2f, size / 2f)
                , centerY - size / 2f);

        arcLeft = centerX - R;
        arcTop = centerY - R;
        arcRight = centerX + R;
        arcBottom = centerY + R;

        // Bounds change outside onDraw, so a redraw has to be requested here.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        String start = sunriseBridgeDataUtil.riseText, end = sunriseBridgeDataUtil.setText;
        if (start == null) {
            start = DEFAULT_TEXT;
        }
        if (end == null) {
            end = DEFAULT_TEXT;
        }
        // animFraction scales the stored progress; at 1 the full progress is shown, at 0 only the
        // background track.
        float finalProgress = sunriseBridgeDataUtil.animFraction * sunriseBridgeDataUtil.progress;
        mArcPaint.setColor(0x44ffffff);
        // Angle 180 is the left end and a clockwise sweep of 180 covers the upper half; the
        // progress arc below uses the same start with a sweep of finalProgress * 180.
        canvas.drawArc(arcLeft, arcTop, arcRight, arcBottom, 180, 180, false, mArcPaint);
        mArcPaint.setColor(0xffFEC500);
        canvas.drawArc(arcLeft, arcTop, arcRight, arcBottom, 180, finalProgress * 180, false, mArcPaint);
        Drawable d = sunriseBridgeDataUtil.daytime ? sunDrawable : moonDrawable;

        float x, y;
        canvas.save();
        // Move the icon along the arc, then undo the rotation so the icon stays upright
        canvas.rotate(finalProgress * 180, centerX, centerY);
        // The icon is placed at the arc's left end and the outer rotation about the centre carries
        // it along the arc; e.g. progress 0.5 rotates 90 degrees and puts it at the top.
        x = arcLeft;
        y = centerY;
        int temp = canvas.save();
        canvas.rotate(finalProgress * -180, x, y);
        ClickGuard.drawDrawable(canvas, d, x, y
                        , size, size);
        // The inner save is restored first, then the outer one, so the labels below are drawn
        // unrotated.
        canvas.restoreToCount(temp);
        canvas.restore();
        // Labels are centred under the arc ends, which is why the radius reserves half the wider
        // label width.
        canvas.drawText(start, arcLeft, textBaseline, mTextPaint);
        canvas.drawText(end, arcRight, textBaseline, mTextPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Geometry depends only on size and label text, so it is rebuilt only when the bounds
        // actually changed.
        if (changed) {
            onLayoutChange();
        }
    }

    public void setDailyWeather(AlertInfo weather, SimpleDateFormat format) {
        sunriseBridgeDataUtil.dailyWeather = weather;
        sunriseBridgeDataUtil.dateFormat = format;
        sunriseBridgeDataUtil.refresh();
        // New data can change the label widths, so the radius is recomputed right after refresh.
        onLayoutChange();
    }

    public void startAnim() {
        // Only starts the helper's animator; the data itself comes from setDailyWeather.
        sunriseBridgeDataUtil.animator.start();
    }
}
