/*
 * Stacks two curve child views in a FrameLayout, one drawn in COLOR_YELLOW and one in COLOR_BLUE,
 * each fed by its own CurveViewHelper. Both children share one Paint, so each draw sets its stroke
 * width and colour first. Both also read the shared position and sch fields. setPosition gives
 * both curves the same index, and each point hook compares the two helpers' values there to put
 * one label above its point and the other below. Both setHelperBlue and setHelperYellow need to
 * have been called before points are drawn, because either point hook reads both helpers.
 */
package fenvaro.app.weather.weather01.ui.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fenvaro.app.weather.app_base.cos_view.curve.CurveItemViewBase;
import fenvaro.app.weather.app_base.cos_view.curve.CurveViewHelper;

public class CurveViewForDuoCurve extends FrameLayout {

    private CurveViewHelper curveViewHelperYellow;
    private CurveViewHelper curveViewHelperBlue;
    /**
     * The index last passed to setPosition; both children use it to compare the two curves'
     * values.
     */
    private int position;

    private CurveItemViewBase curveItemViewYellow;
    private CurveItemViewBase curveItemViewBlue;

    private Paint mPathPaint;
    private float pointRadius;
    private float pathWidth;
    private float textMargin;
    private Paint mTextPaint;
    private float textAscent;
    private float textDescent;
    /**
     * The fraction of the width both children reveal in onDraw, kept within 0..1 by setAnimSch.
     */
    public float sch = 1.0f;

    public static final int COLOR_YELLOW = 0xffffffff;
    public static final int COLOR_BLUE = 0xff9ed2f2;

    public CurveViewForDuoCurve(Context context) {
        super(context);
        init();
    }

    public CurveViewForDuoCurve(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CurveViewForDuoCurve(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CurveViewForDuoCurve(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The text size is in sp, so it follows the user's font scale, while the margins and radii
        // are in dp.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        textMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        pointRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        pathWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mPathPaint = new Paint();
        mPathPaint.setAntiAlias(true);
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Ascent comes back negative; the label placement below and getCurvePadding rely on that
        // sign.
        textAscent = mTextPaint.ascent();
        textDescent = mTextPaint.descent();

        // The blue curve, added to the layout after the yellow one, so it is painted on top.
        curveItemViewBlue = new CurveItemViewBase(getContext()) {
            @Override
            public void drawPathFake(Canvas canvas, Path path, float[] points, float[] originalPoints) {
            }

            @Override
            public void drawPathMain(Canvas canvas, Path path, float[] points, float[] originalPoints) {
                mPathPaint.setStrokeWidth(pathWidth);
                mPathPaint.setColor(COLOR_BLUE);
                canvas.drawPath(path, mPathPaint);
            }

            @Override
            public void drawPointEffect(Canvas canvas, float x, float y, String text) {
                int position = CurveViewForDuoCurve.this.position;
                // When both values are equal the dots overlap, so a filled COLOR_YELLOW dot is
                // drawn with a blue ring around it, stroked pointRadius/2 wide at radius
                // pointRadius, to keep both curves visible.
                if (curveViewHelperBlue.getValue(position) == curveViewHelperYellow.getValue(position)) {
                    mPathPaint.setStrokeWidth(pointRadius * 2);
                    mPathPaint.setColor(COLOR_YELLOW);
                    canvas.drawPoint(x, y, mPathPaint);
                    mPathPaint.setStrokeWidth(pointRadius / 2);
                    mPathPaint.setColor(COLOR_BLUE);
                    canvas.drawCircle(x, y, pointRadius, mPathPaint);
                } else {
                    mPathPaint.setStrokeWidth(pointRadius * 2);
                    mPathPaint.setColor(COLOR_BLUE);
                    canvas.drawPoint(x, y, mPathPaint);
                }
                float drawLineY;
                // If blue's value is greater, its label goes above the dot: the baseline sits
                // pointRadius plus the descent above the centre. Otherwise the label hangs below:
                // subtracting the negative ascent puts the text top at the dot's lower edge. With
                // y 100, radius 8, descent 3 and ascent -11, this gives a baseline of 89 above or
                // 119 below.
                if (curveViewHelperBlue.getValue(position) > curveViewHelperYellow.getValue(position)) {
                    drawLineY = y - pointRadius - textDescent;
                } else {
                    drawLineY = y + pointRadius - textAscent;
                }
                canvas.drawText(text, x, drawLineY, mTextPaint);
            }

            @Override
            public void drawFloatText(Canvas canvas, float x, float y, int index, String text, float centerX, float centerY) {

            }

            @Override
            public float getCurvePaddingAbove() {
                // Labels can land on either side of a point, so the same full padding is reserved
                // above and below.
                return CurveViewForDuoCurve.this.getCurvePadding();
            }

            @Override
            public float getCurvePaddingBelow() {
                return CurveViewForDuoCurve.this.getCurvePadding();
            }

            @Override
            public void onDraw(Canvas canvas) {
                canvas.save();
                // Same reveal clip as the hourly view, but read from the parent's sch so both
                // curves stay in step.
                if (getLayoutDirection() != LAYOUT_DIRECTION_RTL)
                    canvas.clipRect(0f, 0f, getWidth() * CurveViewForDuoCurve.this.sch, getHeight());
                else
                    canvas.clipRect(getWidth() * (1.0f - CurveViewForDuoCurve.this.sch), 0f, getWidth(), getHeight());
                super.onDraw(canvas);
                canvas.restore();
            }
        };
        curveItemViewYellow = new CurveItemViewBase(getContext()) {
            @Override
            public void drawPathMain(Canvas canvas, Path path, float[] points, float[] originalPoints) {
                mPathPaint.setStrokeWidth(pathWidth);
                mPathPaint.setColor(COLOR_YELLOW);
                canvas.drawPath(path, mPathPaint);
            }

            @Override
            public void drawPathFake(Canvas canvas, Path path, float[] points, float[] originalPoints) {
            }

            @Override
            public void drawPointEffect(Canvas canvas, float x, float y, String text) {
                int position = CurveViewForDuoCurve.this.position;
                mPathPaint.setStrokeWidth(pointRadius * 2);
                mPathPaint.setColor(COLOR_YELLOW);
                canvas.drawPoint(x, y, mPathPaint);
                float drawLineY;
                // This test is the complement of the blue one: on a tie or when yellow is greater,
                // yellow's label goes above and blue's goes below, so the two labels do not
                // overlap.
                if (curveViewHelperBlue.getValue(position) <= curveViewHelperYellow.getValue(position)) {
                    drawLineY = y - pointRadius - textDescent;
                } else {
                    drawLineY = y + pointRadius - textAscent;
                }
                canvas.drawText(text, x, drawLineY, mTextPaint);
            }

            @Override
            public void drawFloatText(Canvas canvas, float x, float y, int index, String text, float centerX, float centerY) {

            }

            @Override
            public float getCurvePaddingAbove() {
                return CurveViewForDuoCurve.this.getCurvePadding();
            }

            @Override
            public float getCurvePaddingBelow() {
                return CurveViewForDuoCurve.this.getCurvePadding();
            }

            @Override
            public void onDraw(Canvas canvas) {
                canvas.save();
                if (getLayoutDirection() != LAYOUT_DIRECTION_RTL)
                    canvas.clipRect(0f, 0f, getWidth() * CurveViewForDuoCurve.this.sch, getHeight());
                else
                    canvas.clipRect(getWidth() * (1.0f - CurveViewForDuoCurve.this.sch), 0f, getWidth(), getHeight());
                super.onDraw(canvas);
                canvas.restore();
            }
        };
        // Both children fill the parent and one LayoutParams object is shared; the add order
        // decides which curve is drawn over the other.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(curveItemViewYellow, layoutParams);
        addView(curveItemViewBlue, layoutParams);
    }

    private float getCurvePadding() {
        // Dot radius plus label height plus a 4dp margin; with radius 8, descent 3, ascent -11 and
        // margin 8 this gives 8 + 3 + 11 + 8 = 30.
        return pointRadius + textDescent - textAscent + textMargin;
    }

    /**
     * The children read sch in their own onDraw, so both are invalidated after the clamped value
     * is stored.
     */
    public void setAnimSch(float sch) {
        if(sch > 1) sch = 1;
        if(sch < 0) sch = 0;
        this.sch = sch;
        curveItemViewYellow.invalidate();
        curveItemViewBlue.invalidate();
    }

    /**
     * The helper is kept here as well, because the point hooks of both children compare its values
     * with the other helper's.
     */
    public void setHelperBlue(CurveViewHelper curveViewHelper) {
        curveItemViewBlue.setCurveViewHelper(curveViewHelper);
        this.curveViewHelperBlue = curveViewHelper;
    }

    public void setHelperYellow(CurveViewHelper curveViewHelper) {
        curveItemViewYellow.setCurveViewHelper(curveViewHelper);
        this.curveViewHelperYellow = curveViewHelper;
    }

    /**
     * Both children get the same index; the stored copy is what their point hooks compare at.
     */
    public void setPosition(int position, String yellowText, String blueText) {
        curveItemViewBlue.setPosition(position);
        curveItemViewBlue.setText(blueText);
        curveItemViewYellow.setPosition(position);
        curveItemViewYellow.setText(yellowText);
        this.position = position;
    }
}
