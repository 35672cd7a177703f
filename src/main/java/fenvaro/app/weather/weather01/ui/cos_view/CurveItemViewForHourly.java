/*
 * Draws one white hourly curve by overriding the drawing hooks of CurveItemViewBase: the path is
 * stroked 2dp wide, and each point gets a dot of radius 4dp with its label centred above it. init
 * measures the label font once and turns it into the space the curve needs above and below. onDraw
 * clips the canvas to a fraction of the width held in mAnimSch, which setAnimSch clamps to 0..1.
 * The curve is revealed from the left, or from the right in right-to-left layouts.
 */
package fenvaro.app.weather.weather01.ui.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fenvaro.app.weather.app_base.cos_view.curve.CurveItemViewBase;

public class CurveItemViewForHourly extends CurveItemViewBase {

    public Paint pathPaint;
    public float pointRadius;
    public float pathWidth;
    public float padding;
    public Paint textPaint;
    public float baseline;
    /**
     * Fraction of the width left visible by onDraw; 1 shows the whole curve and 0 hides it.
     */
    public float mAnimSch = 1.0f;

    public CurveItemViewForHourly(Context context) {
        super(context);
        init();
    }

    public CurveItemViewForHourly(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CurveItemViewForHourly(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CurveItemViewForHourly(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        pathPaint = new Paint();
        pathPaint.setAntiAlias(true);
        pathPaint.setColor(Color.WHITE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStyle(Paint.Style.STROKE);
        // Used as a radius: drawPointEffect strokes the dot at twice this width, giving an
        // 8dp-wide dot.
        pointRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        pathWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        float dp1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
        float descent = textPaint.descent();
        float ascent = textPaint.ascent();
        // Ascent is negative, so descent - ascent is the label height; adding a 1dp gap and the
        // dot radius gives the room a label needs above a point. For example, with ascent -11,
        // descent 3, dp1 1 and radius 4, padding is 3 + 1 + 11 + 4 = 19.
        padding = descent + dp1 - ascent + pointRadius;
        // Offset from a point's centre up to the label baseline, so the bottom of the text sits
        // 1dp above the top of the dot.
        baseline = descent + dp1 + pointRadius;
    }

    @Override
    public float getCurvePaddingAbove() {
        return padding;
    }

    @Override
    public float getCurvePaddingBelow() {
        // No label is drawn below a point, so only a third of the top padding is kept below.
        return padding / 3;
    }

    @Override
    public void drawPathFake(Canvas canvas, Path path, float[] points, float[] originalPoints) {
    }

    @Override
    public void drawPathMain(Canvas canvas, Path path, float[] points, float[] originalPoints) {
        pathPaint.setStrokeWidth(pathWidth);
        canvas.drawPath(path, pathPaint);
    }

    @Override
    public void drawPointEffect(Canvas canvas, float x, float y, String text) {
        // With the round cap set in init, a point stroked this wide is painted as a filled circle
        // of radius pointRadius.
        pathPaint.setStrokeWidth(2 * pointRadius);
        canvas.drawPoint(x, y, pathPaint);
        canvas.drawText(text, x, y - baseline, textPaint);
    }

    @Override
    public void drawFloatText(Canvas canvas, float x, float y, int index, String text, float centerX, float centerY) {

    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // The clip covers the first mAnimSch of the width from the start edge; for a width of 300
        // and mAnimSch 0.5 it spans x 0..150 in LTR and x 150..300 in RTL.
        if(getLayoutDirection() != LAYOUT_DIRECTION_RTL)
            canvas.clipRect(0f, 0f, getWidth() * mAnimSch, getHeight());
        else
            canvas.clipRect(getWidth() * (1.0f - mAnimSch), 0f, getWidth(), getHeight());
        // The base draws inside the clip; restore then removes the clip so it does not outlive
        // this draw.
        super.onDraw(canvas);
        canvas.restore();
    }

    /**
     * Values outside 0..1 are clamped, and invalidate schedules a redraw with the new clip.
     */
    public void setAnimSch(float sc) {
        if(sc > 1) sc = 1;
        if(sc < 0) sc = 0;
        this.mAnimSch = sc;
        invalidate();
    }
}
