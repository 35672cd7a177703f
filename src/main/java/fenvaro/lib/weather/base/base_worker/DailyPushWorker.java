/*
 * Schedules and runs a once-a-day overlay weather card for the current city at a stored time of
 * day. enqueueDailyPush turns the "push.daily" preference into a delay and queues one one-shot
 * request under a unique name, replacing any pending one. doWork shows the card through the main
 * looper when overlay drawing is allowed, but only outside the main process. It then calls
 * enqueueDailyPush again, so the chain of one-shot requests goes on only while a push time stays
 * stored.
 */
package fenvaro.lib.weather.base.base_worker;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

import app.city.CityDataManager;
import app.city.CityListManager;
import app.prefs.NotifySettings;
import app.startup.WeatherUtils;
import app.storage.PreferenceStore;
import app.tasks.DispatchRunnable;

import fenvaro.lib.weather.base.WeatherAppBase;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;

public class DailyPushWorker extends Worker {

    public DailyPushWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void enqueueDailyPush() {
        WeatherAppBase app = WeatherAppBase.instance;

        // The content URI trigger set is always empty: on API 24+ it is copied to a set, below
        // that the empty set is used. Either way no content URI triggers apply, and the network is
        // not required.
        LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
        Set triggers = Build.VERSION.SDK_INT >= 24
                ? CollectionsKt.toSet(contentUriTriggers)
                : EmptySet.INSTANCE;
        Constraints constraints = new Constraints(NetworkType.NOT_REQUIRED, false, false, false, false,
                -1L, -1L, triggers);

        // Delay until the next configured push time
        String pushTime = PreferenceStore.getInstance().getString("push.daily", null);
        // Only the time of day is parsed, so both values fall on the same base day in the default
        // time zone and their difference is a gap within one day.
        DateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);
        // The stored value gets seconds added to match the HH:mm:ss pattern. If no push time is
        // stored, the resulting string cannot be parsed and the exception is swallowed, so delay
        // stays 0 and the request runs with no initial delay.
        String target = pushTime + ":00";
        String now = format.format(new Date());
        long delay = 0L;
        try {
            long targetTime = format.parse(target).getTime();
            long nowTime = format.parse(now).getTime();
            // Because both times fall on the same base day, this adds at most one day, and a
            // target equal to now moves a full day ahead. Example: push time 07:30 at 21:15:00
            // becomes 31:30, so delay is 10h15m = 36,900,000 ms.
            while (targetTime <= nowTime) {
                targetTime += 86400000L;
            }
            delay = targetTime - nowTime;
        } catch (ParseException ignored) {
        }

        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(DailyPushWorker.class)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .build();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(app);
        List<OneTimeWorkRequest> requests = Collections.singletonList(workRequest);
        // REPLACE under the unique name cancels any daily push request still pending, so repeated
        // scheduling leaves only one.
        new WorkContinuationImpl(workManager, "WeatherDailyPushWorker", ExistingWorkPolicy.REPLACE, requests).enqueue();
    }

    @NonNull
    @Override
    public final Result doWork() {
        // All card work is skipped when isMainProcess() returns true; the rescheduling below still
        // runs.
        if (!WeatherAppBase.isMainProcess()) {
            String pushTime = PreferenceStore.getInstance().getString("push.daily", null);
            if (pushTime != null) {
                if (!Settings.canDrawOverlays(getApplicationContext())) {
                    // Disable daily push if it no permission
                    NotifySettings.setDailyPush(null);
                } else {
                    // Push card
                    CityDataManager cityDataManager = CityListManager.findCityById(WeatherUtils.getCurrentCityId());
                    if (cityDataManager != null) {
                        // The one-element array is passed both to createCompactCardView and to the
                        // posted runnable, so they share the same dialog slot. A null card view
                        // means nothing is posted.
                        final AlertDialog[] cardHolder = new AlertDialog[1];
                        final CardView cardView = WeatherAppBase.instance.createCompactCardView(cityDataManager, cardHolder);
                        if (cardView != null) {
                            // Show on main thread
                            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 2, cardHolder, cardView));
                        }
                    }
                }
            }
        }
        // Rescheduling happens on every run while a push time is stored, and the result is always
        // success, so WorkManager never retries this request.
        if (PreferenceStore.getInstance().getString("push.daily", null) != null) {
            // The preference is read again here, so any change setDailyPush made above decides
            // whether the chain continues.
            enqueueDailyPush();
        }
        return Result.success();
    }
}
