/*
 * Draws one vertical bar for an hourly rain percentage, with a white line along the bottom edge
 * and the percentage text above the bar. setAllPer caps the value, builds the label and turns the
 * value into a fraction of the view height. setSch multiplies that fraction for animation. onDraw
 * clamps the product and draws a thick round-capped line upward from below the bottom edge.
 */
package fenvaro.app.weather.weather01.ui.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.Locale;

public class HourRainfallChartView extends View {

    public static final int TEXT_SIZE = 12;
    public Paint linePaint = new Paint();
    public Paint baseLinePaint = new Paint();
    public Paint textPaint = new Paint();
    /**
     * A fraction of the view height, set by setAllPer as the percentage divided by 110.
     */
    public float per = 0;
    /**
     * Multiplies per in onDraw, so 0 draws the minimum stub and 1 draws the full bar.
     */
    public float animSch = 1.0f;
    public int rainPer = 0;

    public String text;

    public HourRainfallChartView(Context context) {
        super(context);
        init();
    }

    public HourRainfallChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HourRainfallChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HourRainfallChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public static float dp2pxF(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private void init() {
        linePaint.setAntiAlias(true);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(0xFF00FFDE);
        baseLinePaint.setAntiAlias(true);
        baseLinePaint.setStrokeCap(Paint.Cap.SQUARE);
        baseLinePaint.setColor(Color.WHITE);
        baseLinePaint.setStrokeWidth(dp2pxF(getContext(), 2));
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(sp2px(getContext(), TEXT_SIZE));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static int sp2px(Context context, int spValue){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float vper = per * animSch;
        int w = getWidth();
        int h = getHeight();
        // The bar is a third of the width thick (integer division); its round caps add thick/2 at
        // each end.
        int thick = w / 3;
        float pX = w / 2f;
        // The bar starts thick pixels below the bottom edge, so its lower round cap lies past the
        // bottom of the view.
        float yMax = h + thick;
        linePaint.setStrokeWidth(thick);
        // Heights are capped at 0.8 of the view so the bar and its label fit, and zero becomes a
        // tiny 0.005 stub so some bar still shows.
        if(vper > 0.8f) vper = 0.8f;
        else if (vper == 0f){
            vper = 0.005f;
        }
        // Despite its name, this is the y coordinate of the bar's top. For a 200px-high view and
        // 50%: 50/110 ≈ 0.4545, so the top is at 200 - 90.9 ≈ 109.1.
        float xMin = h - h * vper;
        // The label baseline sits thick pixels above the bar top, clearing the round cap, which
        // reaches thick/2 above it.
        float txt_y = xMin - thick;
        canvas.drawLine(pX, yMax, pX, xMin, linePaint);
        // The baseline is stroked 2dp wide centred on y = h, so half of its width falls below the
        // view.
        canvas.drawLine(0, h, getWidth(), h, baseLinePaint);
        if (text != null) canvas.drawText(text, pX, txt_y, textPaint);
    }

    public void setAllPer(int per) {
        // Values of 100 and above are shown as 99.
        if (per >= 100) {
            per = 99;
        }
        rainPer = per;
        // Under a right-to-left default locale the percent sign is written first; a negative value
        // is shown by its magnitude followed by a trailing minus.
        int layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            if (rainPer >= 0) {
                text = String.format(Locale.getDefault(), "%s%d", "%", per);
            }else {
                text = String.format(Locale.getDefault(), "%s%d%s", "%", 0 - per, "-");
            }
        } else {
            text = String.format(Locale.getDefault(), "%d%s", per, "%");
        }
        // Dividing by 110 maps 99 to 0.9, which onDraw then caps at 0.8.
        this.per = per / 110f;
        invalidate();
    }

    public void setColor(int color) {
        this.linePaint.setColor(color);
        invalidate();
    }

    /**
     * The value is clamped to 0..1 before a redraw is requested.
     */
    public void setSch(float sch) {
        if (sch > 1) {
            sch = 1;
        } else if (sch < 0) {
            sch = 0;
        }
        this.animSch = sch;
        invalidate();
    }
}
