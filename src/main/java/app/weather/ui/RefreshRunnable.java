package app.weather.ui;

import android.view.View;

import fenvaro.lib.weather.base.WeatherAppBase;

import app.weather.holder.ForecastListController;

/**
 * Runnable of a [ForecastListController].
 *
 * <p>Type 0 rebinds the forecast list and reschedules itself on the next 15-minute
 * boundary of the city's local time; otherwise the pending update flags are sent to
 * the city data.
 */
public final class RefreshRunnable implements Runnable {
    public final int type;
    
    public final ForecastListController owner;

    public RefreshRunnable(ForecastListController owner,int type) {
        this.type=type;
        this.owner = owner;
    }

    @Override
    public void run() {
        ForecastListController owner = this.owner;
        switch (type) {
            case 0:

                String playStoreUrl = WeatherAppBase.playStoreUrl;

                // Rebind all items so that time-dependent labels stay current.
                if (owner.screen.isResumed()) {
                    owner.adapter.notifyItemRangeChanged(0, owner.adapter.getItemCount());
                }

                // Schedule the next run at the next 15-minute boundary of the city's local time
                // (900 000 = 15 * 60 * 1000).
                final int rawOffset = owner.location.request.timeZone.getRawOffset();
                final int offsetMs = rawOffset % 900000;
                final long gap = System.currentTimeMillis() + offsetMs;
                // e.g. at 10:07:00 UTC with offset 0 the remainder is 420 000, giving a delay of
                // 480 000 ms (8 minutes). Zones on whole quarter hours have offset 0.
                final long delayMs = 900000L - gap % 900000L;

                View recyclerView = owner.recyclerView;
                RefreshRunnable refreshRunnable = owner.clickRunnable;
                // Removing before posting leaves at most one pending run.
                recyclerView.removeCallbacks(refreshRunnable);
                recyclerView.postDelayed(refreshRunnable, delayMs);
                break;
            default:

                if (owner.location != null) {
                    // scrollOffset holds the flags collected by
                    // WeatherStateDispatcher.dispatchFlags. Resetting it to 0 after sending lets
                    // the next flag schedule a new run.
                    if (owner.scrollOffset!=0) {
                        owner.location.dispatchUpdate(owner.scrollOffset);
                        owner.scrollOffset=0;
                    }
                }
                break;
        }
    }
}
