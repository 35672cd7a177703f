/*
 * Draws one value as a point on a vertical scale that runs from min at the bottom edge to max near
 * the top. A line runs half way toward the previous and next values, and an optional label sits
 * above the point. Callers set the public fields directly. The paints come from setTextStyle,
 * which init calls with white at scale 1.
 */
package fenvaro.lib.weather.ui_helper.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * One day's segment of a chart line: a point for this day's value joined half way to the previous
 * and the next day's values, with the value written above the point.
 */
public class _DashCurveView extends View {
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float previous = Float.NaN;
    public float value = Float.NaN;
    public float next = Float.NaN;
    public float min;
    public float max = 1f;
    public String text;

    public _DashCurveView(Context context) {
        super(context);
        init();
    }

    public _DashCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public _DashCurveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextStyle(0xFFFFFFFF, 1f);
    }

    /**
     * Colour of the line and its text; the text is 12 sp times textScale.
     */
    public void setTextStyle(int color, float textScale) {
        linePaint.setColor(color);
        textPaint.setColor(color);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f * textScale,
                getResources().getDisplayMetrics()));
        invalidate();
    }

    /**
     * Maps v to a y coordinate: min sits on the bottom edge and max at top, with values clamped
     * between them. An empty or inverted range puts every value in the middle. Example: min 10,
     * max 30, v 20, height 100, top 30 gives fraction 0.5 and y 100 - 70 * 0.5 = 65.
     */
    private float y(float v, float top) {
        float range = max - min;
        float fraction = range <= 0 ? 0.5f : Math.max(0f, Math.min(1f, (v - min) / range));
        return getHeight() - (getHeight() - top) * fraction;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Float.isNaN(value)) {
            return;
        }
        // Leaves 1.6 text sizes above the highest point so its label fits.
        float top = textPaint.getTextSize() * 1.6f;
        float cx = getWidth() / 2f;
        float cy = y(value, top);
        if (!Float.isNaN(previous)) {
            // Ends at the midpoint of the two heights at the left edge, so a neighbouring view on
            // the same scale, drawing toward this day, meets the line there.
            canvas.drawLine(0, (y(previous, top) + cy) / 2f, cx, cy, linePaint);
        }
        if (!Float.isNaN(next)) {
            canvas.drawLine(cx, cy, getWidth(), (y(next, top) + cy) / 2f, linePaint);
        }
        // The paint is a stroke, so this is a ring 1.5 line widths in radius.
        canvas.drawCircle(cx, cy, linePaint.getStrokeWidth() * 1.5f, linePaint);
        if (text != null) {
            canvas.drawText(text, cx, cy - textPaint.getTextSize() * 0.6f, textPaint);
        }
    }
}
