/*
 * Multi-purpose Runnable where kind decides both the action and the type target is cast to, so a
 * mismatched pair throws ClassCastException when run. Kinds cover starting a radar card
 * presenter's observation, resetting a download after deleting its file, building and finishing a
 * loading fragment's content, marking a dialog dismissed, finishing a location lookup and stopping
 * location providers. Kinds 3 and 2 work as a pair: 3 builds the content and posts a kind-2 task
 * wrapping itself to the fragment's handler.
 */
package app.radar;

import android.view.LayoutInflater;
import android.view.View;

import presenters.CallbackInterface;
import fenvaro.lib.weather.base.WeatherAppBase;
import dialog.BaseDialog;
import app.weather.ids.DownloadJob;
import app.weather.ids.DownloadState;
import fenvaro.weather.ui.AppState;
import app.location.FusedLocationProvider;
import app.location.LocationCallbackImpl;
import app.location.LocationFinder;
import app.location.LocationListener;
import app.location.SystemLocationProvider;
import app.weather.scene2.RadarMapCardHolder;
import app.download.DownloadManager;
import app.download.DownloadPaths;
import app.download.MessageTask;
import app.ui.BaseFrameLayout;
import app.ui.BaseLoadingFragment;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RadarMapCardHolder radarMapCardHolder = (RadarMapCardHolder) this.target;
                CallbackInterface callbackInterface = (CallbackInterface) radarMapCardHolder.presenter;
                callbackInterface.observe(radarMapCardHolder.lifecycleOwner);
                return;
            case 1:
                DownloadJob downloadJob = (DownloadJob) this.target;
                DownloadState downloadState = downloadJob.state;
                // Only a job with a state and status 2 is handled. If its file exists and cannot
                // be deleted nothing changes; if it is absent or deleted, status returns to 0 and
                // a MessageTask for the job id is posted to the download manager's handler.
                if (downloadState != null && downloadState.status == 2) {
                    File file = new File(DownloadPaths.resolve(downloadJob.path));
                    if (file.exists() && !file.delete()) {
                        WeatherAppBase weatherAppBase = AppState.weatherApp;
                    } else {
                        downloadJob.state.status = 0;
                        String str = downloadJob.id;
                        DownloadManager.handler.post(new MessageTask(str, 5, (byte) 0));
                    }
                }
                return;
            case 2:
                // Here target is the kind-3 task, so the fragment is reached through two targets;
                // ready is set before updateContent, then onVisible and onLoad run in that order.
                BaseLoadingFragment loadingFragment = (BaseLoadingFragment) ((RunnableTask) this.target).target;
                View contentView = loadingFragment.contentView;
                loadingFragment.ready = true;
                loadingFragment.updateContent();
                loadingFragment.onVisible();
                loadingFragment.onLoad();
                return;
            case 3:
                HashMap instancesMap = BaseLoadingFragment.instances;
                BaseLoadingFragment baseLoadingFragment = (BaseLoadingFragment) this.target;
                baseLoadingFragment.getClass();
                long nanoTime = System.nanoTime();
                baseLoadingFragment.createdTime = System.currentTimeMillis();
                BaseFrameLayout baseFrameLayout = new BaseFrameLayout(baseLoadingFragment.activity);
                try {
                    BaseLoadingFragment baseLoadingFragment2 = (BaseLoadingFragment) this.target;
                    baseLoadingFragment2.contentView = baseLoadingFragment2.createContentView(LayoutInflater.from(baseLoadingFragment2.activity), baseFrameLayout);
                } catch (Throwable e) {
                    throw new IllegalStateException(((BaseLoadingFragment) this.target).getClass().getSimpleName() + ".onCreateContentView() 运行问题", e);
                }
                // A null content view makes this thread sleep 1 s before posting; the kind-2 step
                // is posted either way, and the sleep counts toward the measured time.
                if (((BaseLoadingFragment) this.target).contentView == null) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException unused) {
                    }
                }
                ((BaseLoadingFragment) this.target).handler.post(new RunnableTask(this, 2));
                long nanoTime2 = System.nanoTime() - nanoTime;
                HashMap instancesMap2 = BaseLoadingFragment.instances;
                ((BaseLoadingFragment) this.target).getClass();
                Class<?> cls = ((BaseLoadingFragment) this.target).getClass();
                HashMap hashMap = BaseLoadingFragment.instances;
                // Timings are kept per fragment class as a running average weighting the old value
                // three times: old 400 ms and new 800 ms give (3 × 400 + 800) / 4 = 500 ms. A
                // first measurement is stored as is.
                Long previous = (Long) hashMap.get(cls);
                if (previous != null) {
                    nanoTime2 = ((previous.longValue() * 3) + nanoTime2) / 4;
                }
                synchronized (hashMap) {
                    hashMap.put(cls, Long.valueOf(nanoTime2));
                }
                // Milliseconds are truncated into 250 ms buckets: 500 ms gives bucket 2, start 500
                // and label "0500-0750ms"; starts above 10000 ms stop here.
                int floatValue = (int) (nanoTime2 / 1000000.0f / 250.0f);
                int bucketStart = floatValue * 250;
                if (bucketStart > 10000) {
                    ((BaseLoadingFragment) this.target).getClass();
                    return;
                }
                String.format(Locale.US, "%04d-%04dms", new Object[]{Integer.valueOf(bucketStart), Integer.valueOf((floatValue + 1) * 250)});
                ((BaseLoadingFragment) this.target).getClass();
                return;
            case 4:
                ((BaseDialog) this.target).dismissed = true;
                return;
            case 5:
                LocationFinder locationFinder = (LocationFinder) this.target;
                // The pending-fallback flag is cleared before checkAndDeliver runs, so that check
                // sees it cleared.
                locationFinder.fallbackPending = false;
                LocationFinder.checkAndDeliver(locationFinder);
                return;
            case 6:
                // Stops the fused provider: marks it not running, cancels its timeout, removes
                // location updates, then reports to the listener if one is set.
                FusedLocationProvider fusedLocationProvider = (FusedLocationProvider) this.target;
                fusedLocationProvider.running = false;
                fusedLocationProvider.handler.removeCallbacks(fusedLocationProvider.timeoutTask);
                LocationCallbackImpl locationCallbackImpl = fusedLocationProvider.callback;
                fusedLocationProvider.fusedClient.removeLocationUpdates(locationCallbackImpl);
                LocationListener locationListener = fusedLocationProvider.listener;
                if (locationListener != null) {
                    locationListener.onProviderReady(fusedLocationProvider);
                    return;
                }
                return;
            default:
                // Every kind above 6 lands here and stops the system provider, then reports to its
                // listener if set.
                SystemLocationProvider systemLocationProvider = (SystemLocationProvider) this.target;
                systemLocationProvider.stopUpdates();
                LocationListener locationListener2 = systemLocationProvider.listener;
                if (locationListener2 != null) {
                    locationListener2.onProviderReady(systemLocationProvider);
                    return;
                }
                return;
        }
    }
}
