/*
 * Drives this text view with a task that runs once on attach and is then scheduled for the next
 * whole-second boundary. The date pattern and time zone live in one shared SimpleDateFormat that
 * callers can change through setFormat and setTimeZone. Attaching starts the scheduled task and
 * detaching cancels it.
 */
package fenvaro.lib.weather.ui_component.cos_view.text_view;

import android.content.Context;
import android.util.AttributeSet;

import app.weather.ui.MainThreadTask;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时钟组件
 */
public class ClockTextView extends FontScaleTextView {
    public final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.US);
    public String currentText;
    private final Runnable updateTextRunnable = new MainThreadTask(this, 12);

    public ClockTextView(Context context) {
        super(context);
    }

    public ClockTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

    }

    public ClockTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    private void init() {

    }

    /**
     * The delay is whatever remains until the next full second: at 12.250 s the remainder is 250,
     * so the post fires 750 ms later, at 13.000 s.
     */
    public final void postUpdateTextRunnable() {
        long mod = System.currentTimeMillis() % 1000;
        long delay = 1000 - mod;
        postDelayed(updateTextRunnable, delay);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateTextRunnable.run();
        postUpdateTextRunnable();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels any pending post so the task does not fire while the view is off the window.
        removeCallbacks(updateTextRunnable);
    }

    public void setFormat(String format) {
        simpleDateFormat.applyPattern(format);
    }

    public void setTimeZone(TimeZone timezone) {
        simpleDateFormat.setTimeZone(timezone);
    }
}
