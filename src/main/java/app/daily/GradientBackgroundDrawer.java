/*
 * Paints the background of a detail page around and inside a highlighted rectangle. Each
 * constructor records in variant which kind of host it serves, and resolves backgroundColor once
 * from the bg_color_grey resource through the host's activity. draw fills whatever lies left and
 * right of rect with that flat color. It then fills rect with a vertical LinearGradient, built on
 * first use, cached in gradientPaint and stretched from rect.top minus offset down to rect.bottom.
 * A null rect fills the whole canvas with the flat color.
 */
package app.daily;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import app.adapter.IndicatorHelper;
import app.layoutids.ColorIds;
import app.weather.ui.WeatherPagerFragment;

import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

public final class GradientBackgroundDrawer extends IndicatorHelper {
    public Paint gradientPaint;
    /**
     * 0 selects the daily branch of draw and casts host to DailyDetailsFragment; 1, and any other
     * value through default, selects the hourly branch.
     */
    public final int variant;
    public final WeatherPagerFragment host;
    public final int backgroundColor;

    public GradientBackgroundDrawer(HourlyDetailsFragment hourlyDetailsFragment) {
        this.variant = 1;
        super();
        this.host = hourlyDetailsFragment;
        WeatherPagerFragment weatherPagerFragment = hourlyDetailsFragment;
        int i = HourlyDetailsFragment.DEFAULT_OFFSET;
        // The host's activity must already be set and be a WeatherActivityBase when the drawer is
        // created, or this line throws.
        this.backgroundColor = ((WeatherActivityBase) weatherPagerFragment.activity).getResources()
                .getColor(ColorIds.bg_color_grey);
    }


    public GradientBackgroundDrawer(DailyDetailsFragment dailyDetailsFragment) {
        this.variant = 0;
        super();
        this.host = dailyDetailsFragment;
        WeatherPagerFragment weatherPagerFragment = dailyDetailsFragment;
        int i = DailyDetailsFragment.DEFAULT_VALUE;
        this.backgroundColor = ((WeatherActivityBase) weatherPagerFragment.activity).getResources()
                .getColor(ColorIds.bg_color_grey);
    }

    @Override
    public final void draw(Canvas canvas, RectF rect, int offset) {
        switch (this.variant) {
            case 0:
                int color = this.backgroundColor;
                if (rect == null) {
                    canvas.drawColor(color);
                    return;
                }
                // Built lazily and kept for all later draws; the shader's 0 to 1000 span is the
                // unit that the scale step below stretches.
                if (this.gradientPaint == null) {
                    this.gradientPaint = new Paint();
                    this.gradientPaint.setStyle(Paint.Style.FILL);
                    this.gradientPaint.setShader(
                            new LinearGradient(0.0f, 0.0f, 0.0f, 1000.0f, new int[]{654311423, 16777215}, null, Shader.TileMode.CLAMP));
                }
                // Width and height are read from a view in the host's binding at every draw, so
                // the side strips follow size changes.
                int width = ((DailyDetailsFragment) this.host).binding.c.getWidth();
                int height = ((DailyDetailsFragment) this.host).binding.c.getHeight();
                // A side strip is painted only where rect leaves room; save, clip and restore keep
                // each clip from affecting later drawing.
                if (rect.left > 0.0f) {
                    canvas.save();
                    canvas.clipRect(0.0f, 0.0f, rect.left, (float) height);
                    canvas.drawColor(color);
                    canvas.restore();
                }
                if (rect.right < ((float) width)) {
                    canvas.save();
                    canvas.clipRect(rect.right, 0.0f, (float) width, (float) height);
                    canvas.drawColor(color);
                    canvas.restore();
                }
                // Translating to top minus offset and scaling y by height/1000 maps the gradient's
                // 0..1000 onto shiftedTop..rect.bottom. With top 200, offset 50 and bottom 650,
                // shiftedTop is 150, the scale is 0.5, and y 1000 lands on 650. The rectangle's
                // -1000 start reaches above shiftedTop, where CLAMP repeats the first color.
                float shiftedTop = rect.top - ((float) offset);
                canvas.save();
                canvas.translate(0.0f, shiftedTop);
                canvas.scale(1.0f, (rect.bottom - shiftedTop) / 1000.0f);
                canvas.drawRect(rect.left, -1000.0f, rect.right, 1000.0f, this.gradientPaint);
                canvas.restore();
                return;
            default:
                int color2 = this.backgroundColor;
                if (rect == null) {
                    canvas.drawColor(color2);
                    return;
                }
                if (this.gradientPaint == null) {
                    this.gradientPaint = new Paint();
                    this.gradientPaint.setStyle(Paint.Style.FILL);
                    this.gradientPaint.setShader(
                            new LinearGradient(0.0f, 0.0f, 0.0f, 1000.0f, new int[]{654311423, 16777215}, null, Shader.TileMode.CLAMP));
                }
                // Same steps as the daily branch, with sizes read from the hourly host's binding.
                int width2 = ((HourlyDetailsFragment) this.host).binding.c.getWidth();
                int height2 = ((HourlyDetailsFragment) this.host).binding.c.getHeight();
                if (rect.left > 0.0f) {
                    canvas.save();
                    canvas.clipRect(0.0f, 0.0f, rect.left, (float) height2);
                    canvas.drawColor(color2);
                    canvas.restore();
                }
                if (rect.right < ((float) width2)) {
                    canvas.save();
                    canvas.clipRect(rect.right, 0.0f, (float) width2, (float) height2);
                    canvas.drawColor(color2);
                    canvas.restore();
                }
                float shiftedTop2 = rect.top - ((float) offset);
                canvas.save();
                canvas.translate(0.0f, shiftedTop2);
                canvas.scale(1.0f, (rect.bottom - shiftedTop2) / 1000.0f);
                canvas.drawRect(rect.left, -1000.0f, rect.right, 1000.0f, this.gradientPaint);
                canvas.restore();
                return;
        }
    }
}
