/*
 * Draws a compact sun and moon chart. It shows a faint upper half-ellipse across the view, a
 * brighter stroke over the part already travelled, an icon at the current point and the two event
 * times under the arc ends. A setDate overload must run first. It turns the current clock time
 * into a 0–1 fraction for the sun and, with the five-argument form, for the moon (-1 when outside
 * the interval), stores the formatted times and flags, and invalidates. onDraw then picks the body
 * and the pair of times from those fields, and drawSun and drawMoon place the icon inside the
 * rectF that onDraw lays out. Every constructor calls init, which prepares the sizes, paints and
 * both icon bitmaps once.
 */
package fenvaro.app.weather.weather01.ui.cos_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

import weather.forecast.alert.storm.radar.R;

public class SunriseChartSmall extends View {

    public static final String TAG = SunriseChartSmall.class.getSimpleName();

    /**
     * Formatted times shown at the arc ends; they stay "00:00" until a setDate call, and the moon
     * pair is only set by the five-argument overload.
     */
    public String sunriseTi = "00:00";
    public String sunsetTi = "00:00";
    public String moonriseTi = "00:00";
    public String moonsetTi = "00:00";
    // 太陽経過を取得する
    // Gets the progress of the sun
    public float sunPer = 0;
    // 月経過を取得する
    // Gets the progress of the moon
    public float moonPer = 0;
    // 字のサイズ
    // SIZE of characters
    public static final int SIZE_TEXT = 12;
    // 線の幅
    // Line width
    public static final int SIZE_LINE_WIDTH = 2;
    // サイズ間隔
    // Size interval
    public static final int SIZE_PADDING = 20;
    // アイコンサイズ
    // Icon size
    public static final int SIZE_BITMAP_SIZE = 16;
    /**
     * Bounding oval of the arc; onDraw sets it from the current size on every frame, and drawSun
     * and drawMoon read it, so they only work once onDraw has laid it out.
     */
    public RectF rectF;
    // 時間帯のペイント
    // Time period paint
    public Paint arcPaint;
    public Paint textPaint;
    public Paint sunPaint;
    public Paint moonPaint;
    // 太陽アイコン
    // The sun icon
    public Bitmap sunBitmap;
    // 月アイコン
    // The moon icon
    public Bitmap moonBitmap;
    // debug用
    // For debug
    public Paint debugPaint;
    // 進度の倍率
    // Scale factor applied to the progress angle
    public float sch = 1;
    /**
     * isDawn is true before sunrise and puts the sun at the left end; once both fractions are -1,
     * isEvening puts the sun at the right end instead of the moon. The three-argument setDate
     * always sets isEvening, so with it the chart never falls through to the moon.
     */
    public boolean isEvening = false, isDawn = false;

    /**
     * 毎日の日の出、日の入り
     */
    public void setDate(Date sunrise, Date sunset, SimpleDateFormat simpleDateFormat) {
        // Fraction of daylight elapsed: for sunrise 06:00, sunset 18:00 and now 12:00 this is 6h /
        // 12h = 0.5. Both ends are exclusive, so at or outside them sunPer stays -1 and onDraw
        // falls back to the isDawn and isEvening branches.
        long cu = new Date().getTime();
        sunPer = -1;
        if (cu > sunrise.getTime() && cu < sunset.getTime()) {
            sunPer = (float) (cu - sunrise.getTime()) / (sunset.getTime() - sunrise.getTime());
        }
        moonPer = -1;
        sunriseTi = simpleDateFormat.format(sunrise);
        sunsetTi = simpleDateFormat.format(sunset);
        isEvening = true;
        isDawn = cu < sunrise.getTime();
        rectF = null;
        invalidate();
    }

    /**
     * drawSun and drawMoon sweep sch * 180 * fraction degrees, so with sch 1 a fraction of 1
     * reaches the right end of the arc.
     */
    public void setSch(float sch) {
        this.sch = sch;
        invalidate();
    }

    /**
     * 毎日の月の出、日の入り
     */
    public void setDate(Date sunrice, Date sunset, Date moonrice, Date moonset, SimpleDateFormat simpleDateFormat) {
        long cu = new Date().getTime();
        sunPer = -1;
        if (cu > sunrice.getTime() && cu < sunset.getTime()) {
            sunPer = (float) (cu - sunrice.getTime()) / (sunset.getTime() - sunrice.getTime());
        }
        moonPer = -1;
        // The moon uses the same exclusive interval; if moonset is not after moonrise the test can
        // never pass and moonPer stays -1.
        if (cu > moonrice.getTime() && cu < moonset.getTime()) {
            moonPer = (float) (cu - moonrice.getTime()) / (moonset.getTime() - moonrice.getTime());
        }
        sunriseTi = simpleDateFormat.format(sunrice);
        sunsetTi = simpleDateFormat.format(sunset);
        moonriseTi = simpleDateFormat.format(moonrice);
        moonsetTi = simpleDateFormat.format(moonset);
        // Here isEvening means the moon has not risen yet. After sunset the sun stays at the right
        // end until moonrise, and after moonrise, with moonPer -1, the moon is drawn at the right
        // end.
        isEvening = cu < moonrice.getTime();
        isDawn = cu < sunrice.getTime();
        rectF = null;
        invalidate();
    }

    public SunriseChartSmall(Context context) {
        super(context);
        init();
    }

    public SunriseChartSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SunriseChartSmall(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SunriseChartSmall(Context context, AttributeSet attrs,
                             int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public int padding = 40, textHeight = 24,
            bitmapSize = 16;

    private void init() {
        // All sizes are converted from dp or sp to pixels once, so the drawing code works in
        // pixels only; the base arc at alpha 0x44 is dimmer than the 0xAA progress strokes.
        padding = dip2px(getContext(), SIZE_PADDING);
        textHeight = sp2px(getContext(), SIZE_TEXT);
        int lineWidth = dip2px(getContext(), SIZE_LINE_WIDTH);
        bitmapSize = dip2px(getContext(), SIZE_BITMAP_SIZE);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(0x44ffffff);
        arcPaint.setStrokeWidth(lineWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        sunPaint = new Paint();
        sunPaint.setAntiAlias(true);
        sunPaint.setColor(0xAAffffff);
        sunPaint.setStrokeWidth(lineWidth);
        sunPaint.setStyle(Paint.Style.STROKE);
        moonPaint = new Paint();
        moonPaint.setAntiAlias(true);
        moonPaint.setColor(0xAAffffff);
        moonPaint.setStrokeWidth(lineWidth);
        moonPaint.setStyle(Paint.Style.STROKE);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(0xffffffff);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textHeight);
        // Each icon is rasterized and then scaled to a bitmapSize square; getResizedBitmap
        // recycles the first bitmap, so only the scaled one is kept.
        sunBitmap = getBitmap(getContext(), R.drawable.ic_sunrise_sun);
        sunBitmap = getResizedBitmap(sunBitmap, bitmapSize, bitmapSize);
        moonBitmap = getBitmap(getContext(), R.drawable.ic_sunrise_moon);
        moonBitmap = getResizedBitmap(moonBitmap, bitmapSize, bitmapSize);
        debugPaint = new Paint();
        debugPaint.setAntiAlias(true);
        debugPaint.setColor(Color.RED);
        debugPaint.setStrokeWidth(3);
        debugPaint.setStyle(Paint.Style.STROKE);
        debugPaint.setTextAlign(Paint.Align.CENTER);
        debugPaint.setTextSize(textHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int r;
        // r is the smaller of half the width and the full height, so the oval fits both ways. For
        // example, a 400×150 px view with padding 20 and bitmapSize 16 gives r 150 and rectF (70,
        // 8, 330, 260). The drawn top half then runs from y 8 down to the arc ends at y 134, and
        // the times sit at y 20 + 260/2 = 150.
        int cx = width / 2;
        if (cx < height) {
            r = cx;
        } else {
            r = height;
        }
        if (rectF == null) {
            rectF = new RectF();
        }
        rectF.set(cx - r + padding, height - r + bitmapSize / 2, cx + r - padding, height + r - padding * 2);
        // A start of -180 with a sweep of 180 draws only the upper half of the oval, from its left
        // end over the top to its right end.
        canvas.drawArc(rectF, -180, 180, false, arcPaint);
        String leftTi, rightTi;
        // The checks run in this order: sun in the sky, moon in the sky, before sunrise (sun icon
        // at the left end), evening (sun icon at the right end), otherwise a full moon arc ending
        // at the right. The literals 0 and 1 passed to drawSun select its int overload, which
        // draws only the icon with no progress stroke. drawMoon has no int overload, so its 1
        // becomes a full float sweep.
        if (sunPer > 0) {
            drawSun(canvas, sunPer);
            leftTi = sunriseTi;
            rightTi = sunsetTi;
        } else if (moonPer > 0) {
            drawMoon(canvas, moonPer);
            leftTi = moonriseTi;
            rightTi = moonsetTi;
        } else if (isDawn) {
            drawSun(canvas, 0);
            leftTi = sunriseTi;
            rightTi = sunsetTi;
        } else if (isEvening()) {
            drawSun(canvas, 1);
            leftTi = sunriseTi;
            rightTi = sunsetTi;
        } else {
            drawMoon(canvas, 1);
            leftTi = moonriseTi;
            rightTi = moonsetTi;
        }
        // Both times are centered under the arc ends and share one baseline derived from
        // rectF.bottom.
        canvas.drawText(leftTi, rectF.left, padding + rectF.bottom / 2, textPaint);
        canvas.drawText(rightTi, rectF.right, padding + rectF.bottom / 2, textPaint);
    }

    private boolean isEvening() {
        return isEvening;
    }

    // Draws the sun icon at the left (0) or right (1) end of the arc
    private void drawSun(Canvas canvas, int position) {
        // The icon's vertical center is the oval's middle line, where the drawn half-arc ends; any
        // position other than 0 or 1 draws nothing.
        if (position == 0) {
            canvas.drawBitmap(sunBitmap, rectF.left - sunBitmap.getWidth() / 2,
                    (rectF.bottom - rectF.top) / 2 + rectF.top - sunBitmap.getHeight() / 2, textPaint);
        } else if (position == 1) {
            canvas.drawBitmap(sunBitmap, rectF.right - sunBitmap.getWidth() / 2,
                    (rectF.bottom - rectF.top) / 2 + rectF.top - sunBitmap.getHeight() / 2, textPaint);
        }
    }

    /**
     * Sweeps the progress arc, then places the icon where a ray from the oval center, sc degrees
     * up from the leftward horizontal, meets the ellipse. Substituting x = y / tan into x²/a² +
     * y²/b² = 1 gives y² = c / (c / b² + 1) with c = (a·tan)². Example with a = b at 45°: tan is
     * 1, so y = a/√2 above the center. Past 90° tan turns negative and x moves right of center. A
     * fraction of 0 or less draws nothing.
     */
    private void drawSun(Canvas canvas, float per) {
        if (per > 0) {
            float sc = sch * 180 * per;
            double tan = Math.tan(Math.toRadians(sc));
            canvas.drawArc(rectF, -180, sc, false, sunPaint);
            double a, b;
            a = rectF.width() / 2;
            b = rectF.height() / 2;
            double c = a * tan;
            c *= c;
            double y = Math.sqrt(c / ((c / (b * b)) + 1));
            float x = (float) (rectF.left + a - (y / tan));
            y = rectF.top + b - y;
            canvas.drawBitmap(sunBitmap, x - sunBitmap.getWidth() / 2,
                    (float) y - sunBitmap.getHeight() / 2, textPaint);
        }
    }

    /**
     * Uses the same geometry as drawSun(float) with the moon paint and icon; with sch 1 a fraction
     * of 1 gives a tan near zero and negative, so y / tan is about -a and the icon lands at the
     * right end.
     */
    private void drawMoon(Canvas canvas, float per) {
        if (per > 0) {
            float sc = sch * 180 * per;
            double tan = Math.tan(Math.toRadians(sc));
            canvas.drawArc(rectF, -180, sc, false, moonPaint);
            double a, b;
            a = rectF.width() / 2;
            b = rectF.height() / 2;
            double c = a * tan;
            c *= c;
            double y = Math.sqrt(c / ((c / (b * b)) + 1));
            float x = (float) (rectF.left + a - (y / tan));
            y = rectF.top + b - y;
            canvas.drawBitmap(moonBitmap, x - moonBitmap.getWidth() / 2,
                    (float) y - moonBitmap.getHeight() / 2, textPaint);
        }
    }

    /**
     * Returns bm unchanged when it already has the requested size; otherwise it returns a scaled
     * copy and recycles bm, so callers must keep only the result.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, float newWidth,
                                          float newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        if (newWidth == width && newHeight == height) {
            return bm;
        }
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // CREATE a matrix for the manipulation
        // 操作を行う行列を作成する
        Matrix matrix = new Matrix();
        // resize the bit map
        // ビットマップのサイズを変更する
        matrix.postScale(scaleWidth, scaleHeight);
        // RECREATE the new Bitmap
        // 新しいBitmapを再作成する
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height,
                matrix, false);
        bm.recycle();
        return resizedBitmap;
    }

    private static Bitmap getBitmap(Context mContext, int bmId) {
        Bitmap mBmp;
        // From API 21 on, the drawable is drawn into a fixed 60×60 ARGB_8888 bitmap, so any
        // Drawable type is rasterized; older versions decode the resource at its own size. init
        // scales either result with getResizedBitmap.
        if (Build.VERSION.SDK_INT >= 21) {
            Drawable downLoadDrawable = mContext.getDrawable(bmId);
            mBmp = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mBmp);
            downLoadDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            downLoadDrawable.draw(canvas);
        } else {
            mBmp = BitmapFactory.decodeResource(mContext.getResources(), bmId);
        }
        return mBmp;
    }

    /**
     * Converts through the display metrics and truncates to int, so fractional pixel sizes round
     * down.
     */
    public static int dip2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
