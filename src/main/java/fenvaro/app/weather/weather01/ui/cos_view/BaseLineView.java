/*
 * Draws a 2 dp white line along the view's bottom edge; the paint is built on the first draw and
 * reused afterwards.
 */
package fenvaro.app.weather.weather01.ui.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class BaseLineView extends View {
    public Paint baseLinePaint;

    public BaseLineView(Context context) {
        super(context);
    }

    public BaseLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Static so it can convert dp to pixels from any context's display metrics without an
     * instance.
     */
    public static float dp2pxF(Context context, float vDp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, vDp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (baseLinePaint == null) {
            baseLinePaint = new Paint();
            baseLinePaint.setAntiAlias(true);
            baseLinePaint.setStrokeCap(Paint.Cap.SQUARE);
            baseLinePaint.setColor(0XFFFFFFFF);
            baseLinePaint.setStrokeWidth(dp2pxF(getContext(), 2));
        }
        // The stroke is centered on y = getHeight(), the bottom edge, and the square cap extends
        // it half a stroke past each end.
        canvas.drawLine(0, getHeight(), getWidth(), getHeight(), baseLinePaint);
    }
}
