/*
 * Draws one vertical bar whose height is value divided by maxValue of the space left under a
 * single line of text, with that text centered just above the bar's top. init sizes both paints
 * once from dp and sp units. setValue stores the ratio and redraws, while the color and text
 * setters only take effect on the next draw.
 */
package fenvaro.app.weather.weather01.ui.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class BarView extends View {

    public static final int BAR_WIDTH_DP = 16;
    public static final int TEXT_SIZE_SP = 12;
    public static final int TEXT_MARGIN_DP = 8;
    private float value, maxValue;
    private float barRadius;
    private int barColor = 0XFF00DDFF;
    private int textColor = 0XFFFFFFFF;
    private String text;
    private float textMargin;
    /**
     * Cached in init; ascent is negative, so descent minus ascent is the full line height reserved
     * above the bar.
     */
    private float textAscent, textDescent;
    private Paint barPaint = new Paint();
    private Paint textPaint = new Paint();

    public BarView(Context context) {
        super(context);
        init();
    }

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init() {
        float barWidth = dp2px(BAR_WIDTH_DP);
        barPaint.setStrokeWidth(barWidth);
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        // The round caps extend this far past each end of a line, so onDraw pulls both ends in by
        // it.
        barRadius = barWidth / 2;

        float textSize = sp2px(TEXT_SIZE_SP);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textAscent = textPaint.ascent();
        textDescent = textPaint.descent();
        textMargin = dp2px(TEXT_MARGIN_DP);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float barWidth = dp2px(BAR_WIDTH_DP);
        float textHeight = (textDescent - textAscent) + textMargin;
        float maxBarHeight = height - textHeight;
        textPaint.setColor(textColor);
        barPaint.setColor(barColor);
        float percent = value / maxValue;
        // Fraction at which the bar would be no taller than it is wide; a 48 px bar over 240 px
        // gives 0.2.
        float f1 = barWidth / maxBarHeight;
        float startY;
        // Below that fraction a dot is drawn instead, its diameter growing from half to full bar
        // width; percent 0.1 with f1 0.2 gives 48 × 0.75 = 36 px, so the stroke width is reset in
        // the other branch.
        if (percent <= f1) {
            float minCycle = barWidth * (0.5f + (percent / f1) * 0.5f);
            barPaint.setStrokeWidth(minCycle);
            canvas.drawPoint(width / 2, height - minCycle / 2, barPaint);
            startY = height - minCycle;
        } else {
            // Empty space above the bar, then shifted down past the reserved text band.
            startY = maxBarHeight * (1f - percent);
            barPaint.setStrokeWidth(barWidth);
            startY += textHeight;
            canvas.drawLine(width / 2, height - barRadius, width / 2, startY + barRadius, barPaint);
        }
        // Baseline placed so the text's descent ends textMargin above the bar or dot top.
        float textY = startY - textMargin - textDescent;
        if (text != null) {
            canvas.drawText(text, width / 2, textY, textPaint);
        }
    }

    public void setValue(float value, float maxValue) {
        // Values above maxValue are clamped so the bar never reaches into the text band; nothing
        // limits them from below.
        this.value = (value > maxValue) ? maxValue : value;
        this.maxValue = maxValue;
        invalidate();
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

}
