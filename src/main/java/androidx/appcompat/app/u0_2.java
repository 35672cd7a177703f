package androidx.appcompat.app;

import java.util.Date;

import app.adapter.ViewPager2IndicatorDriver;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.ui_component.cos_view.text_view.ClockTextView;

/**
 * Small Runnables of the app that the shrinker merged into one class: kind picks the job and the
 * type target must have.
 */
public final class u0_2 implements Runnable {
    public final int kind;
    public final Object target;

    public u0_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                // The page indicator's last requested position is applied to the pager; the time
                // is kept so that changes in the next 100 ms are merged into one.
                ViewPager2IndicatorDriver driver = (ViewPager2IndicatorDriver) target;
                driver.lastChangeTime = System.currentTimeMillis();
                if (driver.viewPager != null && driver.viewPager.getCurrentItem() != driver.lastPosition) {
                    driver.viewPager.setCurrentItem(driver.lastPosition, true);
                }
                return;
            }
            case 12: {
                // The clock shows the current time and ticks again at the next whole second while
                // it is attached; a pending tick is dropped first so only one chain runs.
                ClockTextView clock = (ClockTextView) target;
                String text = clock.simpleDateFormat.format(new Date());
                if (!text.equals(clock.currentText)) {
                    clock.currentText = text;
                    clock.setText(text);
                }
                clock.removeCallbacks(this);
                if (clock.isAttachedToWindow()) {
                    clock.postUpdateTextRunnable();
                }
                return;
            }
            case 19:
                // The activity replays the navigation queued by scheduleFragment.
                ((WeatherActivityBase) target).flushPendingActions();
                return;
            default:
                return;
        }
    }
}
