/*
 * Draws a sun or moon progress chart. It shows a faint baseline and a dotted circular arc from a
 * point near the left edge, over an apex near the top, to the mirror point near the right edge. A
 * solid stroke covers the fraction already travelled, with the body's icon at its end, and the
 * start and end times sit in the bottom corners. The setters compute the fraction per (0 or 1
 * outside the interval), the two upper-cased time strings and the icon bitmap, then invalidate.
 * onDraw does all the geometry from the current size and draws nothing until a setter has supplied
 * an icon; an optional click animation replays the stroke growth through anim.
 */
package fenvaro.app.weather.weather01.ui.cos_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

import weather.forecast.alert.storm.radar.R;

public class SunriseView extends View {

    public static final String TAG = SunriseView.class.getSimpleName();

    // 根节点位置
    // The root node position
    public static final int ROOT_POSITION_DP = 32;
    // 图标尺寸
    // Icon Size
    public static final int ICON_SIZE_DP = 24;
    // 文字大小
    // The text size
    public static final int TEXT_SIZE_SP = 14;
    // 圆弧宽度
    // The arc width
    public static final int ARC_WIDTH_DP = 2;
    /**
     * Left and right labels, drawn centered rootPosition px in from each edge, with the view's
     * bottom edge as their baseline.
     */
    public String text1 = "", text2 = "";
    /**
     * Fraction of the arc to highlight, from 0 to 1; onDraw multiplies it by anim.
     */
    public float per = 0;
    public float arcWidth;
    public float textSize;
    public float rootPosition;
    public float iconSize;
    public Path arcPath = new Path();
    public Path schArcPath = new Path();
    public PathMeasure pathMeasure;
    /**
     * Reused output buffer for PathMeasure.getPosTan, holding the x and y of the icon center.
     */
    public float[] iconBitmapPosition = new float[2];
    public Bitmap iconBitmap;

    public Paint textPaint, arcPaint;
    public PathEffect arcPaintPathEffect;

    //动画值
    public float anim = 1;
    /**
     * Only setOnClickAnim creates this; anim starts at 1, so the full progress shows until an
     * animation runs.
     */
    public ValueAnimator valueAnimator;

    /**
     * 设置月出月入
     *
     * @param moonrise
     * @param moonset
     * @param simpleDateFormat
     */
    public void setMoonOnly(Date moonrise, Date moonset, SimpleDateFormat simpleDateFormat) {
        // Before the rise per is 0; at or after it, outside the open interval, per is 1. For
        // example, rise 20:00, set 04:00 the next day and now 22:00 gives 2h / 8h = 0.25.
        long cu = System.currentTimeMillis();
        text1 = simpleDateFormat.format(moonrise);
        text2 = simpleDateFormat.format(moonset);
        if (cu > moonrise.getTime() && cu < moonset.getTime()) {
            per = (float) (cu - moonrise.getTime()) / (moonset.getTime() - moonrise.getTime());
        } else {
            if (cu >= moonrise.getTime()) {
                per = 1;
            } else {
                per = 0;
            }
        }
        // A new bitmap is rasterized on every call, sized from iconSize, which init sets in every
        // constructor.
        iconBitmap = getBitmap(R.drawable.ic_sunrise_moon);
        text1 = text1.toUpperCase();
        text2 = text2.toUpperCase();
        invalidate();
    }

    /**
     * 设置日出日落
     *
     * @param moonrise
     * @param moonset
     * @param simpleDateFormat
     */
    public void setSunOnly(Date moonrise, Date moonset, SimpleDateFormat simpleDateFormat) {
        long cu = System.currentTimeMillis();
        text1 = simpleDateFormat.format(moonrise);
        text2 = simpleDateFormat.format(moonset);
        if (cu > moonrise.getTime() && cu < moonset.getTime()) {
            per = (float) (cu - moonrise.getTime()) / (moonset.getTime() - moonrise.getTime());
        } else {
            if (cu >= moonrise.getTime()) {
                per = 1;
            } else {
                per = 0;
            }
        }
        iconBitmap = getBitmap(R.drawable.ic_sunrise_sun);
        text1 = text1.toUpperCase();
        text2 = text2.toUpperCase();
        invalidate();
    }

    /**
     * 设置日出日落和月出月入
     *
     * @param sunrise
     * @param sunset
     * @param moonrise
     * @param moonset
     * @param simpleDateFormat
     */
    public void setDate(Date sunrise, Date sunset, Date moonrise, Date moonset, SimpleDateFormat simpleDateFormat) {
        // The sun wins whenever it is up, and the moon shows only when the sun is down and the
        // moon is up. Otherwise the sun's times are used, with the icon at the start before
        // sunrise and at the end after sunset.
        long cu = System.currentTimeMillis();
        if (cu > sunrise.getTime() && cu < sunset.getTime()) {
            text1 = simpleDateFormat.format(sunrise);
            text2 = simpleDateFormat.format(sunset);
            per = (float) (cu - sunrise.getTime()) / (sunset.getTime() - sunrise.getTime());
            iconBitmap = getBitmap(R.drawable.ic_sunrise_sun);
        } else if (cu > moonrise.getTime() && cu < moonset.getTime()) {
            text1 = simpleDateFormat.format(moonrise);
            text2 = simpleDateFormat.format(moonset);
            per = (float) (cu - moonrise.getTime()) / (moonset.getTime() - moonrise.getTime());
            iconBitmap = getBitmap(R.drawable.ic_sunrise_moon);
        } else {
            text1 = simpleDateFormat.format(sunrise);
            text2 = simpleDateFormat.format(sunset);
            if (cu >= sunrise.getTime()) {
                per = 1;
            } else {
                per = 0;
            }
            iconBitmap = getBitmap(R.drawable.ic_sunrise_sun);
        }
        text1 = text1.toUpperCase();
        text2 = text2.toUpperCase();
        invalidate();
    }

    public SunriseView(Context context) {
        super(context);
        init();
    }

    public SunriseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SunriseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SunriseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        iconSize = dp2px(getContext(), ICON_SIZE_DP);
        textSize = sp2px(getContext(), TEXT_SIZE_SP);
        rootPosition = dp2px(getContext(), ROOT_POSITION_DP);
        arcWidth = dp2px(getContext(), ARC_WIDTH_DP);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(0xffffffff);
        textPaint.setTextSize(textSize);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(arcWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(0xffffffff);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaintPathEffect = new DashPathEffect(new float[]{arcWidth / 2, arcWidth * 2}, 0);
        pathMeasure = new PathMeasure();
    }

    /**
     * Scales by density and adds 0.5 without truncating, so results keep that half-pixel offset;
     * 24 dp at density 2 gives 48.5.
     */
    public static float dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }

    public static float sp2px(Context context, float sp) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return sp * fontScale + 0.5f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (iconBitmap == null) {
            return;
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text1, 0.0f + rootPosition, getHeight(), textPaint);
        canvas.drawText(text2, getWidth() - rootPosition, getHeight(), textPaint);


        //横向直线
        //横向直线position
        float horizontalPosition = getHeight() - textSize;
        // The baseline is drawn thinner, half transparent and undashed. The same paint is
        // reconfigured for each later stroke, so width, color, alpha and effect are set again
        // before each draw.
        arcPaint.setStrokeWidth(arcWidth / 2);
        arcPaint.setColor(0xffffffff);
        arcPaint.setAlpha(0x7f);
        //取消虚线
        arcPaint.setPathEffect(null);
        canvas.drawLine(0, horizontalPosition + arcWidth / 2, getWidth(), horizontalPosition + arcWidth / 2, arcPaint);
        //圆弧

        //中心点位置
        float rootPositionCenter = 0.0f + rootPosition;
        // 结束位置
        float endPosition = getWidth() / 2.0f;
        //圆弧顶点位置
        float r = iconSize / 2;

        //设置容器大小
        //高度不能超过左侧base位置，最多和高度一样，不允许超出图标上方
        if (horizontalPosition - r + iconSize / 2 > endPosition - rootPositionCenter) {
            // r starts as the apex y, half an icon below the top so the icon fits. If the rise
            // from baseline to apex would reach the half-span from the left root to the center,
            // the apex drops so the rise becomes half-span minus half an icon. This keeps the arc
            // shallower than a semicircle.
            r = horizontalPosition - (endPosition - rootPositionCenter) + iconSize / 2;
        }

        // The circle center lies on the vertical x = endPosition. The line through the left root,
        // perpendicular to the chord from root to apex, meets that vertical at a point P. By
        // Thales' theorem the apex and P are the ends of a diameter, so the center is their
        // midpoint and the radius is its distance from the apex. Example: baseline 80, root x 30,
        // center x 150, apex y 12 give dy 68, k ≈ 1.765, P at y ≈ 291.8, center y ≈ 151.9 and
        // radius ≈ 139.9.
        float dy = horizontalPosition - r;
        // K = -1 / A = -1 / ((y1-y2) / (x1-x2))
        float k = -1.0f / (dy / (rootPositionCenter - endPosition));
        // B = y1 - k * x1
        float b = horizontalPosition - rootPositionCenter * k;

        //计算圆中心
        float y = (k * endPosition + b - r) / 2 + r;
        float x = endPosition;

        r = y - r;

        //计算夹角度数
        float a = (float) Math.sqrt((rootPositionCenter - endPosition) * (rootPositionCenter - endPosition) + dy * dy);
        // A chord of length a subtends a central angle of 2·asin(a / 2R). In the example,
        // 2·asin(137.9 / 279.8) ≈ 59°, so the arc runs from 211° to 329°, symmetric about the top.
        float sin = (float) Math.asin(a / r / 2);
        a = (float) (Math.toDegrees(sin) * 2);

        //开始绘制
        arcPath.reset();
        // Forcing a move starts the path at the left end and sweeps clockwise, so distances along
        // it are measured from left to right.
        arcPath.arcTo(x - r, y - r, x + r, y + r, 90 * 3 - a, a * 2, true);

        //还原
        arcPaint.setStrokeWidth(arcWidth);
        arcPaint.setColor(0xffffffff);
        arcPaint.setAlpha(0x7f);
        //设置虚线
        arcPaint.setPathEffect(arcPaintPathEffect);
        canvas.drawPath(arcPath, arcPaint);

        //第二段曲线
        pathMeasure.setPath(arcPath, false);
        schArcPath.reset();
        // The highlighted length is the arc length times per times anim, so the icon slides along
        // the arc as anim goes from 0 to 1.
        float length = pathMeasure.getLength() * per;
        length = length * anim;
        pathMeasure.getSegment(0, length, schArcPath, true);

        // Excludes everything below the baseline stroke so the solid stroke and icon cannot paint
        // over the labels; this clip stays in force for the rest of onDraw.
        canvas.clipRect(0, horizontalPosition + arcWidth / 2, getWidth(), getHeight(), Region.Op.DIFFERENCE);
        arcPaint.setStrokeWidth(arcWidth);
        arcPaint.setColor(0xffffffff);
        arcPaint.setAlpha(0xff);
        //取消虚线
        arcPaint.setPathEffect(null);
        canvas.drawPath(schArcPath, arcPaint);
        // The icon is centered on the end point of the highlighted segment; with per 0 that is the
        // left end of the arc.
        pathMeasure.getPosTan(length, iconBitmapPosition, null);
        canvas.drawBitmap(iconBitmap, iconBitmapPosition[0] - iconSize / 2.0f, iconBitmapPosition[1] - iconSize / 2.0f, arcPaint);
    }

    /**
     * Rasterizes the drawable into a bitmap of iconSize squared; a missing drawable yields a blank
     * bitmap.
     */
    private Bitmap getBitmap(int rID) {
        Drawable drawable = getContext().getDrawable(rID);
        Bitmap bitmap = Bitmap.createBitmap((int) (iconSize + 0.5f), (int) (iconSize + 0.5f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (drawable != null) {
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    public void startAnim() {

        // Does nothing until setOnClickAnim has created the animator.
        if (valueAnimator != null) {
            valueAnimator.start();
        }
    }

    public void setOnClickAnim() {
        // The animator and click listener are created only once, so repeat calls add nothing. Each
        // run or click takes anim from 0 to 1 over 1000 ms and redraws on every frame.
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setDuration(1000);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    anim = animation.getAnimatedFraction();
                    invalidate();
                }
            });
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    valueAnimator.start();
                }
            });
        }
    }
}
