/*
 * Each constructor calls init once to set up the three paints; setDegree stores the angle and asks
 * for a redraw; onDraw then derives a radius from the view size and draws the ring, the four
 * letters and the arrow. The degree field and the reused arrow Path are the only state shared
 * between calls.
 */
package fenvaro.lib.weather.base.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A compass ring with the four cardinal letters and an arrow pointing the way the wind blows
 * from, at degree (0 north, clockwise).
 */
public class WindDirectionCompassView extends View {
    /**
     * The order N, E, S, W matches onDraw placing letter i at i*90 degrees clockwise from the top.
     */
    private static final String[] CARDINALS = {"N", "E", "S", "W"};

    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();
    public float degree;

    public WindDirectionCompassView(Context context) {
        super(context);
        init();
    }

    public WindDirectionCompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WindDirectionCompassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // One dp in pixels; the ring is 1dp wide and the letters 12dp tall, scaled by density
        // rather than by the font scale.
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(dp);
        ringPaint.setColor(0x80FFFFFF);
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setColor(0xFFFFFFFF);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * dp);
    }

    /**
     * Points the arrow at degree plus offset, in degrees.
     */
    public void setDegree(float degree, float offset) {
        // The sum is not wrapped to 0–360, but canvas.rotate takes any angle, so 370 draws like
        // 10.
        this.degree = degree + offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float textSize = textPaint.getTextSize();
        // This leaves 1.5 letter heights outside the ring, e.g. a 200 by 200 px view with 12 px
        // text gives radius 100 - 18 = 82.
        float radius = Math.min(centerX, centerY) - textSize * 1.5f;
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(centerX, centerY, radius, ringPaint);
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // and centres each letter on its point.
        float textOffset = (textPaint.ascent() + textPaint.descent()) / 2f;
        for (int i = 0; i < CARDINALS.length; i++) {
            double angle = Math.toRadians(i * 90);
            float x = centerX + (float) Math.sin(angle) * (radius + textSize * 0.8f);
            // For i = 0, sin is 0 and cos is 1, so N sits straight above the centre; i = 1 puts E
            // to the right.
            float y = centerY - (float) Math.cos(angle) * (radius + textSize * 0.8f) - textOffset;
            canvas.drawText(CARDINALS[i], x, y, textPaint);
        }
        // The save and restore pair limits the rotation to the arrow, so the ring and letters stay
        // fixed.
        canvas.save();
        canvas.rotate(degree, centerX, centerY);
        float half = radius * 0.25f;
        arrow.reset();
        // Before rotation the tip points up, so degree 0 points north; the tail has a notch at
        // 0.35 radius below the centre.
        arrow.moveTo(centerX, centerY - radius * 0.8f);
        arrow.lineTo(centerX + half, centerY + radius * 0.6f);
        arrow.lineTo(centerX, centerY + radius * 0.35f);
        arrow.lineTo(centerX - half, centerY + radius * 0.6f);
        arrow.close();
        canvas.drawPath(arrow, arrowPaint);
        canvas.restore();
    }
}
