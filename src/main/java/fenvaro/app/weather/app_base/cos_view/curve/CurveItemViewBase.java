package fenvaro.app.weather.app_base.cos_view.curve;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * One column of a curve that runs across a row of item views (for example the tabs of the hourly
 * screen). The view draws its own point in the middle and the curve from the previous column's
 * point to the next one's; the neighbours draw the same pieces, so the columns join into one
 * smooth line. Subclasses paint the path, the point and its label.
 */
public abstract class CurveItemViewBase extends View {
    public CurveViewHelper curveViewHelper;
    public int position;
    public String text;

    public final Path mainPath = new Path();
    public final Path fakePath = new Path();

    public CurveItemViewBase(Context context) {
        super(context);
    }

    public CurveItemViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurveItemViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CurveItemViewBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setCurveViewHelper(CurveViewHelper curveViewHelper) {
        this.curveViewHelper = curveViewHelper;
        invalidate();
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    /**
     * The label drawn at this column's point.
     */
    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /**
     * Room kept free above the highest point, for labels.
     */
    public abstract float getCurvePaddingAbove();

    /**
     * Room kept free below the lowest point.
     */
    public abstract float getCurvePaddingBelow();

    /**
     * Paints the flat lead-in or lead-out at an end of the curve, where there is no neighbour.
     * points holds the x and y of the previous, this and the next column; originalPoints their
     * values.
     */
    public abstract void drawPathFake(Canvas canvas, Path path, float[] points, float[] originalPoints);

    /**
     * Paints the curve through this column.
     */
    public abstract void drawPathMain(Canvas canvas, Path path, float[] points, float[] originalPoints);

    /**
     * Paints this column's point and its label.
     */
    public abstract void drawPointEffect(Canvas canvas, float x, float y, String text);

    /**
     * Paints text floating over the curve at this column's point; centerX and centerY are the
     * middle of the view.
     */
    public abstract void drawFloatText(Canvas canvas, float x, float y, int index, String text, float centerX, float centerY);

    /**
     * The y of a value: the helper's maximum sits at the top padding, its minimum above the bottom
     * padding, and a flat range in the middle.
     */
    public float valueToY(float value) {
        float top = getCurvePaddingAbove();
        float bottom = getHeight() - getCurvePaddingBelow();
        float range = curveViewHelper.maxValue - curveViewHelper.minValue;
        if (range == 0f) {
            return (top + bottom) / 2f;
        }
        return bottom - (value - curveViewHelper.minValue) / range * (bottom - top);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CurveViewHelper helper = curveViewHelper;
        if (helper == null || position < 0 || position >= helper.getCount()) {
            return;
        }
        int width = getWidth();
        // The neighbours' points lie one column width to each side of this column's middle.
        float x = width / 2f;
        float prevX = x - width;
        float nextX = x + width;
        boolean hasPrev = position > 0;
        boolean hasNext = position < helper.getCount() - 1;
        float value = helper.getValue(position);
        float prevValue = hasPrev ? helper.getValue(position - 1) : value;
        float nextValue = hasNext ? helper.getValue(position + 1) : value;
        float y = valueToY(value);
        float prevY = valueToY(prevValue);
        float nextY = valueToY(nextValue);
        float[] points = {prevX, prevY, x, y, nextX, nextY};
        float[] originalPoints = {prevValue, value, nextValue};

        // Each piece is a cubic with level tangents at both points, so the pieces that
        // neighbouring columns draw meet without a kink.
        mainPath.reset();
        fakePath.reset();
        if (hasPrev) {
            mainPath.moveTo(prevX, prevY);
            mainPath.cubicTo((prevX + x) / 2f, prevY, (prevX + x) / 2f, y, x, y);
        } else {
            mainPath.moveTo(x, y);
            fakePath.moveTo(0f, y);
            fakePath.lineTo(x, y);
        }
        if (hasNext) {
            mainPath.cubicTo((x + nextX) / 2f, y, (x + nextX) / 2f, nextY, nextX, nextY);
        } else {
            fakePath.moveTo(x, y);
            fakePath.lineTo(width, y);
        }
        drawPathFake(canvas, fakePath, points, originalPoints);
        drawPathMain(canvas, mainPath, points, originalPoints);
        String label = text != null ? text : "";
        drawPointEffect(canvas, x, y, label);
        drawFloatText(canvas, x, y, position, label, width / 2f, getHeight() / 2f);
    }
}
