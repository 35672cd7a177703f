package fenvaro.lib.weather.ui_helper.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A vertical bar of a daily chart with its value written above it. The bar's height is value
 * between min and max of the chart; its width is widthWeight of the view's width and its colour
 * alpha colorWeight.
 */
public class _DashBarView extends View {
    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF barRect = new RectF();
    public float widthWeight = 0.125f;
    public float colorWeight = 1f;
    public float value;
    public float min;
    public float max = 1f;
    public String text;

    public _DashBarView(Context context) {
        super(context);
        init();
    }

    public _DashBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public _DashBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextStyle(0xFFFFFFFF, 1f);
    }

    /**
     * Colour of the bar and its text; the text is 12 sp times textScale.
     */
    public void setTextStyle(int color, float textScale) {
        textPaint.setColor(color);
        barPaint.setColor(color);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f * textScale,
                getResources().getDisplayMetrics()));
        invalidate();
    }

    /**
     * widthWeight: the bar's share of the view's width; colorWeight: the bar's opacity.
     */
    public void setBarWeight(float widthWeight, float colorWeight) {
        this.widthWeight = widthWeight;
        this.colorWeight = colorWeight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = text == null ? 0 : textPaint.getTextSize() * 1.4f;
        float range = max - min;
        float fraction = range <= 0 ? 0 : Math.max(0f, Math.min(1f, (value - min) / range));
        float barWidth = getWidth() * widthWeight;
        float cx = getWidth() / 2f;
        float available = getHeight() - textHeight;
        float top = getHeight() - available * fraction;
        barRect.set(cx - barWidth / 2f, top, cx + barWidth / 2f, getHeight());
        barPaint.setAlpha((int) (255 * colorWeight));
        canvas.drawRoundRect(barRect, barWidth / 2f, barWidth / 2f, barPaint);
        if (text != null) {
            canvas.drawText(text, cx, top - textPaint.getTextSize() * 0.4f, textPaint);
        }
    }
}
