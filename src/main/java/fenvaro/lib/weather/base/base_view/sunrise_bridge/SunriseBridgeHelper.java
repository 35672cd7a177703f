package fenvaro.lib.weather.base.base_view.sunrise_bridge;

import android.animation.ValueAnimator;

import animation.ViewAnimatorUpdateListener;

import model.AlertInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * State of a sun/moon arc view: from the day's weather it works out whether the sun or the moon
 * is up, the rise and set times as text and how far along the arc the body is now; the animator
 * sweeps the arc in. Subclasses redraw their view.
 */
public abstract class SunriseBridgeHelper {
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** 0: the arc follows the current time. */
    public int mode;
    public AlertInfo dailyWeather;
    public SimpleDateFormat dateFormat;
    /** True while the sun is up, false for the moon. */
    public boolean daytime = true;
    /** How far the body is between rise and set, 0 to 1. */
    public float progress;
    /** The share of the arc swept in so far by the animator, 0 to 1. */
    public float animFraction = 1f;
    public String riseText;
    public String setText;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public SunriseBridgeHelper() {
        animator.setDuration(1000L);
        animator.addUpdateListener(new ViewAnimatorUpdateListener(this, 2));
    }

    /** Recomputes the state from the weather and the current time, then redraws. */
    public void refresh() {
        AlertInfo weather = dailyWeather;
        if (weather == null || dateFormat == null) {
            daytime = true;
            progress = 0f;
            riseText = null;
            setText = null;
        } else {
            long now = System.currentTimeMillis();
            daytime = now >= weather.sunrise && now < weather.sunset;
            long rise = daytime ? weather.sunrise : weather.moonrise;
            long set = daytime ? weather.sunset : weather.moonset;
            // A moon that sets after midnight sets on the next day.
            if (set <= rise) {
                set += DAY;
            }
            riseText = rise > 0 ? dateFormat.format(new Date(rise)) : null;
            setText = set > DAY ? dateFormat.format(new Date(set)) : null;
            progress = rise > 0 ? Math.max(0f, Math.min(1f, (now - rise) / (float) (set - rise))) : 0f;
        }
        redraw();
    }

    public abstract void redraw();
}
