/*
 * Draws one vertical precipitation bar with its value printed above it. setPer turns a value and
 * its range into a fill fraction. setAnimSch scales both the bar height and the printed number for
 * a grow-in effect. resetText rebuilds the label whenever the value, animation step or format
 * changes. onDraw grows the bar up from the bottom and places the text just above its top.
 */
package fenvaro.app.weather.weather_01.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Locale;

/**
 * 主页降水量柱形View
 */
public class MainPrecipitationItemBarView extends View {
    /**
     * 绘制柱形的画笔
     */
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 绘制文字的画笔
     */
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 当前的显示数值
     */
    private double currentValue;
    /**
     * 显示出来的文字
     */
    private String text = "";
    /**
     * 文字的格式
     */
    private String textFormat = "%.1f";
    /**
     * 柱形的宽度（这也是圆角大小)
     */
    private float barWidth;
    /**
     * 文字与柱形的边距
     */
    private float textPadding;
    /**
     * 当前进度百分比(0-1)
     */
    private float currentPer;
    /**
     * 0-255动画进度
     */
    private int animSch = 255;

    public MainPrecipitationItemBarView(Context context) {
        super(context);
        init();
    }

    public MainPrecipitationItemBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainPrecipitationItemBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MainPrecipitationItemBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        barPaint.setColor(0xFF44DDFF);
        barPaint.setStyle(Paint.Style.STROKE);
        barWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        barPaint.setStrokeWidth(barWidth);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    /**
     * 当数值修改后，重置文字
     */
    private void resetText() {
        // Locale.US forces a dot decimal so the ".0" removal works. For example, 3.0 becomes "3".
        // At animSch 127, a value of 4.0 gives 1.992, which formats as "2.0" and shows as "2".
        text = String.format(Locale.US, textFormat, animSch / 255.0F * currentValue).replace(".0", "");
    }

    /**
     * 绘制控件
     *
     * @param canvas 传入的画板
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Holds the text line height plus padding, which is the room kept above the bar.
        float textWidth = textPaint.descent() - textPaint.ascent() + textPadding;
        float x0 = getWidth() / 2f;
        // Half the stroke width is subtracted because the round cap reaches that far past the line
        // end.
        float yMax = getHeight() - barWidth / 2;
        float yMin = textWidth + (barWidth / 2);
        // Example with height 200, barWidth 24, yMin 62, per 0.5 and animSch 255: y = 188 - 126 ×
        // 0.5 = 125.
        float y = yMax - (yMax - yMin) * currentPer * animSch / 255;
        // A negative fraction, from a value below min, would put y below the bottom, so y is held
        // at yMax.
        if (y > yMax) {
            y = yMax;
        }
        canvas.drawLine(x0, yMax, x0, y, barPaint);
        // The baseline is raised by the cap, the padding and the descent, so the lowest part of
        // the text clears the bar top.
        canvas.drawText(text, x0, y - (barWidth / 2) - textPadding - textPaint.descent(), textPaint);
    }

    /**
     * 动画进度的设置
     */
    public void setAnimSch(float sch) {
        // The cast truncates, so 0.5 gives 127. Only a changed step rebuilds the text and redraws.
        int newAnimSch = (int) (255 * sch);
        if (newAnimSch != animSch) {
            animSch = newAnimSch;
            resetText();
            invalidate();
        }
    }

    /**
     * 传入数值、最大值和最小值，计算出最终的比例
     */
    public void setPer(double newValue, double max, double min) {
        float per;
        if (max != min) {
            // Maps min..max onto 0.05..1 so the smallest value still shows a stub. For example,
            // max 10, min 0 and value 5 give 0.525. Values outside the range are not clamped here.
            per = (float) ((newValue - min) / (max - min)) * 0.95f + 0.05f;
        } else {
            // For a flat range, the bar is 10% high when every value is 0 and half height
            // otherwise.
            if (min == 0) per = 0.1f;
            else per = 0.5f;
        }
        if (currentValue != newValue) {
            currentValue = newValue;
            resetText();
            invalidate();
        }
        if (per != currentPer) {
            currentPer = per;
            invalidate();
        }
    }

    /**
     * 设置文字的格式
     */
    public void setText(String textFormat) {
        // textFormat must not be null, since equals is called on it.
        if (!textFormat.equals(this.textFormat)) {
            this.textFormat = textFormat;
            resetText();
        }
    }
}
