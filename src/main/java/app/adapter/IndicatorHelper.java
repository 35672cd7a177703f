/*
 * Abstract painter for one indicator layer; callers may pass null bounds.
 */
package app.adapter;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * 绘制Indicator
 */
public abstract class IndicatorHelper {
    public abstract void draw(Canvas canvas, RectF rectF, int appBarLayoutOffset);
}
