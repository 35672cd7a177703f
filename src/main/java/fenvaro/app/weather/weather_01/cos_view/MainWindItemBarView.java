/*
 * Draws one vertical bar with its numeric value printed just above the bar's top. setPer maps a
 * value onto a bar fraction between 0.1 and 1 using the given min and max. setAnimSch scales both
 * the bar height and the shown number by an animation fraction stored as 0..255. resetText
 * rebuilds the label whenever the value, the fraction or the format changes, and onDraw only lays
 * it out.
 */
package fenvaro.app.weather.weather_01.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Locale;

public class MainWindItemBarView extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * textFormat is a String.format pattern applied to the scaled value; text holds its last
     * result.
     */
    private String text = "", textFormat = "%.1f";
    private float textPadding;
    private float currentPer;
    private double currentValue;
    /**
     * Animation fraction quantized to 0..255, where 255 means fully shown.
     */
    private int animSch = 255;

    public MainWindItemBarView(Context context) {
        super(context);
        init();
    }

    public MainWindItemBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainWindItemBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MainWindItemBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        barPaint.setColor(Color.WHITE);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12
                        , getResources().getDisplayMetrics()));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13
                , getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2
                , getResources().getDisplayMetrics());
    }

    private void resetText() {
        text = String.format(Locale.US,
                textFormat, animSch / 255f * currentValue).replace(".0", "");
    }

    @Override
    public void onDraw(Canvas canvas) {
        float textHeight = textPaint.descent() - textPaint.ascent();
        float x = getWidth() / 2f;
        float sch = textHeight + textPadding;
        // Room for the label (text height plus padding) is kept at the top, so a full bar stops
        // below it; e.g. height 200, reserved 20, per 1, animSch 255 gives a bar from y 200 up to
        // y 20.
        float baseline = getHeight() - (getHeight() - sch) * currentPer * animSch / 255f;
        canvas.drawLine(x, getHeight(), x, baseline, barPaint);
        // The label baseline goes padding above the bar top, minus the descent so glyph bottoms
        // clear the bar.
        baseline = baseline - textPadding - textPaint.descent();
        canvas.drawText(text, x, baseline, textPaint);
    }

    public void setAnimSch(float sch) {
        // Only a change in the quantized step rebuilds the text and redraws.
        int s = (int) (sch * 255);
        if (s != animSch) {
            animSch = s;
            resetText();
            invalidate();
        }
    }

    public void setPer(double value, double min, double max) {
        float per;
        if (min == max) {
            // Equal bounds would divide by zero; an all-zero set shows the shortest bar, any other
            // flat set a half bar.
            per = min == 0 ? .1f : .5f;
        } else {
            // value == min maps to 1 and value == max to 0.1; e.g. min 0, max 10, value 5 gives
            // 0.5 * 0.9 + 0.1 = 0.55.
            per = (float) ((value - max) / (min - max)) * .9f + .1f;
        }
        if (currentValue != value) {
            currentValue = value;
            resetText();
            invalidate();
        }
        if (per != currentPer) {
            currentPer = per;
            invalidate();
        }
    }

    public void setText(String format) {
        // Takes a format pattern, not the display text; a new pattern rebuilds the text but does
        // not itself request a redraw.
        if (!format.equals(this.textFormat)) {
            this.textFormat = format;
            resetText();
        }
    }
}
