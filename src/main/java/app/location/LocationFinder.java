package app.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import app.city.RadarLogo;
import app.radar.RunnableTask;
import app.tasks.DispatchRunnable;
import app.callback.LayerCallback;

/**
 * Runs several {@link LocationProvider}s at once and delivers the location of
 * the first provider in priority order that has one. The first provider is
 * preferred until it fails; once all providers have answered, the best
 * available location (or null) is delivered.
 */
public final class LocationFinder extends LocationProvider {

    public static final int STATE_IDLE = 0;
    /**
     * State: started — location requests are active.
     */
    public boolean running;
    public final ArrayList providers;
    public final HashMap lastLocations;
    public final HashSet failedProviders;
    public final Handler handler;
    public final RunnableTask timeoutTask;
    /**
     * True from start() until the first provider has failed; while set, locations from
     * lower-priority providers are held back.
     */
    public boolean fallbackPending;

    public LocationFinder() {
        providers = new ArrayList();
        lastLocations = new HashMap();
        failedProviders = new HashSet();
        handler = new Handler(Looper.getMainLooper());
        running = false;
        fallbackPending = false;
        timeoutTask = new RunnableTask(this, 5);

        // List order is the priority order; index 0 (gps) is the provider waited for first.
        providers.add(new SystemLocationProvider("gps"));
        boolean fdroid = RadarLogo.debug;
        providers.add(new FusedLocationProvider());
        providers.add(new SystemLocationProvider("network"));
        providers.add(new SystemLocationProvider("passive"));

        // All providers share one listener instance.
        LayerCallback l = new LayerCallback(this, 23);
        for (Iterator it = providers.iterator(); it.hasNext(); ) {
            ((LocationProvider) it.next()).listener = l;
        }
    }

    /**
     * Delivers at most once per start(), because stopAll() clears running before each post and
     * later calls then do nothing. Example with four providers: gps failed, network has a fix, and
     * fused and passive are pending. Then 1 + 1 < 4, fallbackPending clears because gps failed,
     * and network's fix is posted without waiting for fused.
     */
    public static void checkAndDeliver(LocationFinder l) {
        synchronized (l) {
            if (l.running) {
                ArrayList providers = l.providers;
                LocationProvider p = (LocationProvider) providers.get(0);
                Location loc = (Location) l.lastLocations.get(p);
                if (loc != null) {
                    l.stopAll();
                    l.handler.post(new DispatchRunnable(l, 7, loc, p));
                } else if (l.lastLocations.size() + l.failedProviders.size() < providers.size()) {
                    // Once false it stays false; it drops only when the first provider is in
                    // failedProviders.
                    if (l.fallbackPending) {
                        l.fallbackPending = !l.failedProviders.contains(p);
                    }
                    if (!l.fallbackPending && l.lastLocations.size() > 0) {
                        Iterator it = providers.iterator();
                        while (it.hasNext()) {
                            p = (LocationProvider) it.next();
                            loc = (Location) l.lastLocations.get(p);
                            if (loc != null) {
                                break;
                            }
                        }
                        // No provider in the list has a location yet; keep waiting.
                        if (loc == null) {
                            return;
                        }
                        l.stopAll();
                        l.handler.post(new DispatchRunnable(l, 7, loc, p));
                    }
                } else {
                    if (!l.lastLocations.isEmpty()) {
                        Iterator it = providers.iterator();
                        while (it.hasNext()) {
                            p = (LocationProvider) it.next();
                            loc = (Location) l.lastLocations.get(p);
                            if (loc != null) {
                                break;
                            }
                        }
                        if (loc == null) {
                            return;
                        }
                        l.stopAll();
                        l.handler.post(new DispatchRunnable(l, 7, loc, p));
                        return;
                    }
                    // All providers answered without a location
                    l.stopAll();
                    // A null location and provider mean every provider answered without a fix.
                    l.handler.post(new DispatchRunnable(l, 7, null, null));
                }
            }
        }
    }

    @Override
    public final void stop() {
        stopAll();
    }

    /**
     * Starts all registered location providers and schedules a timeout task
     * after 4 seconds.
     *
     * <p>Clears any previous location data and failure records before starting.
     */
    @Override
    public final void start() {
        // Calls while running are ignored, so providers are never started twice.
        if (!running) {
            running = true;
            lastLocations.clear();
            failedProviders.clear();
            fallbackPending = true;

            Handler h = handler;
            // Removed first so at most one timeout is pending.
            h.removeCallbacks(timeoutTask);
            boolean fdroid = RadarLogo.debug;
            h.postDelayed(timeoutTask, 4000);

            for (Iterator it = providers.iterator(); it.hasNext(); ) {
                ((LocationProvider) it.next()).start();
            }
        }
    }

    /**
     * Stops all location providers and cancels the timeout task.
     * Clears the running and fallback flags, removes pending callbacks from the Handler,
     * and delegates to stop() on each registered provider.
     */
    public final void stopAll() {
        // Clearing running makes any later checkAndDeliver call a no-op.
        running = false;
        fallbackPending = false;
        Handler h = handler;
        h.removeCallbacks(timeoutTask);
        for (Iterator it = providers.iterator(); it.hasNext(); ) {
            ((LocationProvider) it.next()).stop();
        }
    }
}
