/*
 * Draws a half-oval day or night bridge: a faint track, a yellow progress arc, a sun or moon icon
 * riding the arc, rise and set icons at the ends, and their times beneath. All state comes from a
 * SunriseBridgeHelper created as a SunBridgeRedrawListener bound to this view. daytime picks the
 * sun or moon icons, progress times animFraction sets how far along the icon is, and riseText and
 * setText give the labels. setDailyWeather passes new data and a date format to the helper and
 * refreshes it. startAnim starts the helper's animator. onLayout computes the arc bounds that
 * onDraw uses.
 */
package fenvaro.app.weather.weather_01.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import fenvaro.lib.weather.base.base_view.sunrise_bridge.SunriseBridgeHelper;

import app.layoutids.DrawableIds;

import app.runner.SunBridgeRedrawListener;

import app.util.ClickGuard;

import model.AlertInfo;

import v7.HourlyAdapter;

import java.text.SimpleDateFormat;

public class MainTheme2SunBridgeView extends View {
    // 画字的
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 画弧的
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final String DEFAULT_TEXT = "--";
    // 资源大小
    private float size;

    private float centerX;
    private float centerY;

    private float arcLeft;
    private float arcTop;
    private float arcRight;
    private float arcBottom;
    private Drawable sunDrawable;
    private Drawable sunriseDrawable;
    private Drawable moonDrawable;
    private Drawable moonriseDrawable;
    private Drawable sunsetDrawable;
    private Drawable moonsetDrawable;

    public MainTheme2SunBridgeView(Context context) {
        super(context);
        init();
    }

    public MainTheme2SunBridgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainTheme2SunBridgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MainTheme2SunBridgeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Field initialisers run before the constructor body, so the helper already exists when init
     * uses it.
     */
    private final SunriseBridgeHelper sunriseBridgeDataUtil = new SunBridgeRedrawListener(0,this);

    private void init() {
        size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        sunDrawable = HourlyAdapter.getDrawable(DrawableIds.ic_ac_main_theme_2_sun);
        sunriseDrawable = HourlyAdapter.getDrawable(DrawableIds.ic_ac_main_theme_2_sunrise);
        sunsetDrawable = HourlyAdapter.getDrawable(DrawableIds.ic_ac_main_theme_2_sunset);

        moonDrawable = HourlyAdapter.getDrawable(DrawableIds.ic_ac_main_theme_2_moon);
        moonriseDrawable = HourlyAdapter.getDrawable(DrawableIds.ic_ac_main_theme_2_moonrise);
        moonsetDrawable = HourlyAdapter.getDrawable(DrawableIds.ic_ac_main_theme_2_moonfall);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        // The mode is set before the first refresh so that refresh sees it.
        sunriseBridgeDataUtil.mode = 0;
        sunriseBridgeDataUtil.refresh();

        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // For example, animFraction 0.5 and progress 0.8 give 0.4.
        float progress = sunriseBridgeDataUtil.animFraction * sunriseBridgeDataUtil.progress;

        Drawable riseDrawable = sunriseBridgeDataUtil.daytime ? sunriseDrawable : moonriseDrawable;
        Drawable setDrawable = sunriseBridgeDataUtil.daytime ? sunsetDrawable : moonsetDrawable;
        Drawable centerDrawable = sunriseBridgeDataUtil.daytime ? sunDrawable : moonDrawable;

        // 路径
        mArcPaint.setColor(0x44FFFFFF);
        // A start angle of 180 is the left end. A 180-degree sweep runs clockwise over the top to
        // the right end.
        canvas.drawArc(arcLeft, arcTop, arcRight, arcBottom, 180.0F, 180.0F, false, mArcPaint);

        // 进度
        mArcPaint.setColor(0xFFFEC500);
        // A progress of 0.4 sweeps 72 degrees.
        canvas.drawArc(arcLeft, arcTop, arcRight, arcBottom, 180.0F, 180.0F * progress, false, mArcPaint);

        canvas.save();
        // Rotating about the centre moves the point (arcLeft, centerY) along a circle of radius
        // centerX - size. That point lies on the arc when the width equals the height.
        canvas.rotate(180.0F * progress, centerX, centerY);

        float x = arcLeft;
        float y = centerY;
        float drawableSize = size * 1.5f;
        int count = canvas.save();
        // The opposite rotation about the icon's own position keeps the icon upright.
        canvas.rotate(-180.0F * progress, x, y);
        ClickGuard.drawDrawable(canvas, centerDrawable, x, y, drawableSize, drawableSize);
        // Undoes the inner counter-rotation first, then the outer rotation, matching the nested
        // saves.
        canvas.restoreToCount(count);
        canvas.restore();

        ClickGuard.drawDrawable(canvas, riseDrawable, arcLeft, centerY + (size / 2), size, size);
        ClickGuard.drawDrawable(canvas, setDrawable, arcRight, centerY + (size / 2), size, size);

        String riseText = sunriseBridgeDataUtil.riseText == null ? DEFAULT_TEXT : sunriseBridgeDataUtil.riseText;
        float w = mTextPaint.measureText(riseText);
        // The rise time is centred under the left end unless it would come within size/4 of the
        // left edge. For example, size 72, arcLeft 72 and width 120 give 12 < 18, so the text is
        // left-aligned at x 18.
        if (arcLeft - w / 2 > size / 4) {
            // The alignment is set in every branch because an earlier draw may have left it as
            // LEFT or RIGHT.
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            // Ascent is negative, so the top of the text sits at centerY + size.
            canvas.drawText(riseText, arcLeft, centerY + size - mTextPaint.ascent(), mTextPaint);
        } else {
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(riseText, size / 4, centerY + size - mTextPaint.ascent(), mTextPaint);
        }

        String setText = sunriseBridgeDataUtil.setText == null ? DEFAULT_TEXT : sunriseBridgeDataUtil.setText;
        // Mirrors the rise-time rule against the right edge, right-aligning the text at width -
        // size/4 when it would not fit centred.
        if (arcRight + mTextPaint.measureText(setText) / 2 < getWidth() - size / 4) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(setText, arcRight, centerY + size - mTextPaint.ascent(), mTextPaint);
        } else {
            //right
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(setText, getWidth() - size / 4, centerY + size - mTextPaint.ascent(), mTextPaint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bounds are recomputed only when the layout has changed.
        if (changed) {
            centerX = getWidth() / 2f;
            centerY = getHeight() / 2f;
            // The arc's bounding box is the view inset by size on every side.
            arcLeft = size;
            arcTop = size;
            arcRight = getWidth() - size;
            arcBottom = getHeight() - size;
        }
    }

    public void setDailyWeather(AlertInfo dailyWeather, SimpleDateFormat dateFormat) {
        sunriseBridgeDataUtil.dailyWeather = dailyWeather;
        sunriseBridgeDataUtil.dateFormat = dateFormat;
        sunriseBridgeDataUtil.refresh();
    }

    public void startAnim() {
        sunriseBridgeDataUtil.animator.start();
    }
}
