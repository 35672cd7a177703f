package fenvaro.lib.weather.ui_component.cos_view.curve;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The piece of a curve that belongs to one list row: a line from the middle between the previous
 * item and this one, through this item's point, to the middle between this item and the next,
 * with an optional dot and label at the point. Rows of equal width next to each other therefore
 * draw one joined curve. The values and their range come from the CurveHelper; position says
 * which item this row shows.
 */
public class CurveItemView extends View {
    public CurveHelper curveHelper;
    public int position = -1;

    public final Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public boolean showPoint;
    public float pointRadius;
    public boolean showText;
    /**
     * Space between the dot (or the point) and the label.
     */
    public float textGap;
    /**
     * Label above the point; below it otherwise.
     */
    public boolean textAbove = true;
    public String text;
    public boolean textVisible = true;

    public CurveItemView(Context context) {
        super(context);
        init();
    }

    public CurveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CurveItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * White 2dp line, no dot, no label, 12sp label size.
     */
    private void init() {
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeCap(Paint.Cap.ROUND);
        curvePaint.setStrokeJoin(Paint.Join.ROUND);
        curvePaint.setColor(Color.WHITE);
        curvePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setCurve(int color, float width) {
        curvePaint.setColor(color);
        curvePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setPoint(boolean show, int color, float radius) {
        showPoint = show;
        pointPaint.setColor(color);
        pointRadius = radius;
        invalidate();
    }

    /**
     * Label style: whether labels are drawn at all, their colour and size, their distance from the
     * point and their side.
     */
    public void setText(boolean show, int color, float textSize, float gap, boolean above) {
        showText = show;
        textPaint.setColor(color);
        textPaint.setTextSize(textSize);
        textGap = gap;
        textAbove = above;
        invalidate();
    }

    /**
     * The label of this row's point; a hidden label keeps its space. redraw asks for a new draw
     * at once, for callers that do not set the position right after.
     */
    public void setText(String text, boolean visible, boolean redraw) {
        this.text = text;
        this.textVisible = visible;
        if (redraw) {
            invalidate();
        }
    }

    public void setCurveHelper(CurveHelper helper) {
        curveHelper = helper;
        invalidate();
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CurveHelper helper = curveHelper;
        if (helper == null || position < 0 || position >= helper.getCount()) {
            return;
        }
        float width = getWidth();
        float height = getHeight();
        float textSpace = showText ? textPaint.getFontSpacing() + textGap : 0f;
        float edge = Math.max(showPoint ? pointRadius : 0f, curvePaint.getStrokeWidth() / 2f);
        float top = getPaddingTop() + edge + (textAbove ? textSpace : 0f);
        float bottom = height - getPaddingBottom() - edge - (textAbove ? 0f : textSpace);
        float centerX = width / 2f;
        float centerY = yAt(helper, position, top, bottom);

        path.reset();
        if (position > 0) {
            path.moveTo(0f, (yAt(helper, position - 1, top, bottom) + centerY) / 2f);
            path.lineTo(centerX, centerY);
        } else {
            path.moveTo(centerX, centerY);
        }
        if (position < helper.getCount() - 1) {
            path.lineTo(width, (yAt(helper, position + 1, top, bottom) + centerY) / 2f);
        }
        canvas.drawPath(path, curvePaint);

        if (showPoint) {
            canvas.drawCircle(centerX, centerY, pointRadius, pointPaint);
        }
        if (showText && textVisible && text != null) {
            float offset = (showPoint ? pointRadius : 0f) + textGap;
            float baseline = textAbove
                    ? centerY - offset - textPaint.descent()
                    : centerY + offset - textPaint.ascent();
            canvas.drawText(text, centerX, baseline, textPaint);
        }
    }

    /**
     * The y of an item's point: max at top, min at bottom.
     */
    private static float yAt(CurveHelper helper, int index, float top, float bottom) {
        return bottom - helper.getFraction(index) * (bottom - top);
    }
}
