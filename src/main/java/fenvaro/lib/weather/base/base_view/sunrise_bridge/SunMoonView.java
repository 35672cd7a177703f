package fenvaro.lib.weather.base.base_view.sunrise_bridge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import model.AlertInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A "bridge" of one day: the sun's arc from sunrise to sunset and the moon's arc from moonrise to
 * moonset over a base line, each filled up to where the body is now. This class works out the
 * times, the texts and the geometry; subclasses paint the base line and the two arcs.
 */
public abstract class SunMoonView extends View {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final String NO_TIME = "--";

    /**
     * 0 draws both arcs, 1 the sun's only, 2 the moon's only.
     */
    public int type;
    public AlertInfo dailyWeather;
    /**
     * How far the sun and the moon are along their arcs now, 0 to 1.
     */
    public float sunProgress;
    public float moonProgress;
    /**
     * The share of the progress drawn so far, run from 0 to 1 by a subclass's animation.
     */
    public float animSch = 1f;
    /**
     * Sunrise, sunset, moonrise and moonset as text, "--" where unknown.
     */
    public final String[] texts = {NO_TIME, NO_TIME, NO_TIME, NO_TIME};

    private final Path sunPath = new Path();
    private final Path moonPath = new Path();
    private final PathMeasure measure = new PathMeasure();
    private final RectF oval = new RectF();

    public SunMoonView(Context context) {
        super(context);
    }

    public SunMoonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SunMoonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SunMoonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Takes the day's rise and set times, formatted with format (which carries the city's time
     * zone), and where the sun and the moon are at the current time.
     */
    public void setData(AlertInfo weather, SimpleDateFormat format) {
        dailyWeather = weather;
        if (weather == null) {
            for (int i = 0; i < texts.length; i++) {
                texts[i] = NO_TIME;
            }
            sunProgress = 0f;
            moonProgress = 0f;
        } else {
            texts[0] = format(format, weather.sunrise);
            texts[1] = format(format, weather.sunset);
            texts[2] = format(format, weather.moonrise);
            texts[3] = format(format, weather.moonset);
            long now = System.currentTimeMillis();
            sunProgress = progress(weather.sunrise, weather.sunset, now);
            moonProgress = progress(weather.moonrise, weather.moonset, now);
        }
        invalidate();
    }

    /**
     * Sunrise, sunset, moonrise and moonset text of the data last set.
     */
    public String[] getText() {
        return texts;
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    public void setAnimSch(float animSch) {
        this.animSch = animSch;
        invalidate();
    }

    /**
     * Size of the sun icon drawn at the end of its trail.
     */
    public float getSunDrawableSize() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
    }

    public float getMoonDrawableSize() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
    }

    public abstract void onDrawBaseLine(Canvas canvas, float baseLineY);

    /**
     * Paints the moon's arc; length is how far the moon is along it (0 to 1) and ratio the share
     * of that drawn so far.
     */
    public abstract void onDrawMoonArc(Canvas canvas, Path arcPath, PathMeasure measure, float length, float ratio);

    public abstract void onDrawSunArc(Canvas canvas, Path arcPath, PathMeasure measure, float length, float ratio);

    /**
     * The arcs stand on a base line near the bottom, inset by half an icon so the icons stay
     * inside the view. With both arcs drawn the moon's is the inner, lower one.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = Math.max(getSunDrawableSize(), getMoonDrawableSize()) / 2f;
        float left = getPaddingLeft() + inset;
        float right = getWidth() - getPaddingRight() - inset;
        float top = getPaddingTop() + inset;
        float baseLineY = getHeight() - getPaddingBottom() - inset;
        if (right <= left || baseLineY <= top) {
            return;
        }
        onDrawBaseLine(canvas, baseLineY);
        if (type != 2) {
            arc(sunPath, left, top, right, baseLineY);
            measure.setPath(sunPath, false);
            onDrawSunArc(canvas, sunPath, measure, sunProgress, animSch);
        }
        if (type != 1) {
            if (type == 0) {
                float width = right - left;
                arc(moonPath, left + width / 6f, top + (baseLineY - top) / 3f, right - width / 6f, baseLineY);
            } else {
                arc(moonPath, left, top, right, baseLineY);
            }
            measure.setPath(moonPath, false);
            onDrawMoonArc(canvas, moonPath, measure, moonProgress, animSch);
        }
    }

    /**
     * The upper half of the oval whose top is top and whose middle lies on baseLineY, from left
     * to right.
     */
    private void arc(Path path, float left, float top, float right, float baseLineY) {
        oval.set(left, top, right, 2 * baseLineY - top);
        path.reset();
        path.addArc(oval, 180f, 180f);
    }

    private static String format(SimpleDateFormat format, long time) {
        return time > 0 ? format.format(new Date(time)) : NO_TIME;
    }

    /**
     * Share of the time from rise to set that has passed by now; a set before the rise is on the
     * next day. 0 for unknown times.
     */
    private static float progress(long rise, long set, long now) {
        if (rise <= 0 || set <= 0) {
            return 0f;
        }
        if (set <= rise) {
            set += DAY;
        }
        return Math.max(0f, Math.min(1f, (now - rise) / (float) (set - rise)));
    }
}
