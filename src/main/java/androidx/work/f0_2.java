package androidx.work;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.view.SurfaceHolder;
import android.widget.Toast;

import androidx.appcompat.app.r0;
import androidx.appcompat.widget.AppCompatTextView;

import com.bykv.vk.openvk.uef.uef.uef.yo.yo;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;

import fenvaro.app.weather.weather_01.cos_view.NativeAdsLayoutW1;
import fenvaro.lib.weather.base.base_activity.CitySearchActivityBase;
import fenvaro.lib.weather.base.base_activity.MapSearchActivity;
import fenvaro.lib.weather.ui_helper.activity.AirQualityMapActivity;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.coroutines.EmptyCoroutineContext;

import coroutines.DispatcherContext;
import coroutines.WorkJob;

/** Runnable whose work is selected by the kind code passed at construction. */
public final class f0_2 implements Runnable {
    /**
     * Kind code fixed at construction; it picks the branch in run() and decides what types c and b
     * must hold.
     */
    public final int a;
    public final Object c;
    /**
     * Not final because kind 25 replaces it with each next task it runs.
     */
    public Object b;

    /**
     * target is stored in c and payload in b.
     */
    public f0_2(int kind, Object target, Object payload) {
        this.a = kind;
        this.c = target;
        this.b = payload;
    }

    /**
     * Kind 17. Looks up the spec whose id is in b and does nothing if none is found or c() is
     * false.
     */
    private final void a() {
        scheduling.ConstraintScheduler tracker = (scheduling.ConstraintScheduler) this.c;
        androidx.work.impl.model.p_2 spec = tracker.workRuntime.specStore.findSpec((String) this.b);
        if (spec != null && spec.c()) {
            // The map insert and the job creation share the tracker lock, so trackedSpecs and
            // trackingJobs always gain the same key together.
            synchronized (((scheduling.ConstraintScheduler) this.c).lock) {
                ((scheduling.ConstraintScheduler) this.c).trackedSpecs.put(ids.WorkIds.keyOf(spec), spec);
                scheduling.ConstraintScheduler tracker1 = (scheduling.ConstraintScheduler) this.c;
                WorkJob constraintsTracker = androidx.work.impl.constraints.i_2.a(tracker1.constraintsTracker, spec, ((tasks.BackgroundExecutor) tracker1.taskExecutor).dispatcher, tracker1);
                ((scheduling.ConstraintScheduler) this.c).trackingJobs.put(ids.WorkIds.keyOf(spec), constraintsTracker);
            }
        }
    }

    /**
     * Kind 20. Runs the runnable in c, then always calls c() on b under b.d, even when run throws.
     */
    private final void b() {
        try {
            ((Runnable) this.c).run();
        } finally {
            synchronized (((r0) this.b).d) {
                ((r0) this.b).c();
            }
        }
    }

    @Override
    public final void run() {
        int i = 0;
        // Each kind casts c and b to its own types; a mismatch throws ClassCastException here.
        switch (this.a) {
            case 0: {
                // Kind 0. A throwable from getForegroundInfo fails the future in b rather than
                // propagating.
                futures.ResultFuture future = (futures.ResultFuture) this.b;
                try {
                    future.complete(((Worker) this.c).getForegroundInfo());
                } catch (Throwable error) {
                    future.fail(error);
                }
                return;
            }
            case 1:
                // Kind 1. Skipped once the runner's future is cancelled. Waits on b, then makes
                // the runner's future follow startWork; a failure of either fails it.
                if (!(((runner.WorkRunner) this.c).resultFuture.value instanceof futures.CancelledState)) {
                    try {
                        ((futures.ResultFuture) this.b).get();
                        r_2 logger = r_2.a();
                        int logId = runner.WorkRunner.logId;
                        String tag = ((runner.WorkRunner) this.c).spec.workerClassName;
                        logger.getClass();
                        runner.WorkRunner holder = (runner.WorkRunner) this.c;
                        holder.resultFuture.follow(holder.worker.startWork());
                    } catch (Throwable error) {
                        ((runner.WorkRunner) this.c).resultFuture.fail(error);
                    }
                }
                return;
            case 2: {
                // Kinds 2, 3 and 5 follow one pattern: record x_2.a(24, n, z_2.k) through g, then
                // hand z_2.k to the listener. Only n differs: 9, 7 and 3.
                com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) this.b;
                client.getClass();
                com.android.billingclient.api.g_2 result = com.android.billingclient.api.z_2.k;
                client.g(com.android.billingclient.api.x_2.a(24, 9, result));
                zzai details = zzai.zzk();
                ((billing.DetailsListener) this.c).onDetails(result, details);
                return;
            }
            case 3: {
                com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) this.b;
                client.g(com.android.billingclient.api.x_2.a(24, 7, com.android.billingclient.api.z_2.k));
                // The results listener always gets an empty list here.
                ArrayList list = new ArrayList<>();
                ((billing.ResultListener) this.c).onResults(com.android.billingclient.api.z_2.k, list);
                return;
            }
            case 4: {
                com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) this.b;
                com.android.billingclient.api.g_2 result = (com.android.billingclient.api.g_2) this.c;
                // Without a listener on d, the result is only logged, never delivered.
                if (client.d.b != null) {
                    client.d.b.a(result, null);
                } else {
                    zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            }
            case 5: {
                com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) this.b;
                client.getClass();
                com.android.billingclient.api.g_2 result = com.android.billingclient.api.z_2.k;
                client.g(com.android.billingclient.api.x_2.a(24, 3, result));
                ((callbacks.SelectorCallback) this.c).onResult(result);
                return;
            }
            case 6: {
                // Kind 6. A future that has already finished or been cancelled is left alone and
                // the fallback does not run. Otherwise the future is cancelled with interruption,
                // then the fallback runs if present.
                Future future = (Future) this.b;
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable fallback = (Runnable) this.c;
                    if (fallback != null) {
                        fallback.run();
                    }
                }
                return;
            }
            case 7: {
                r_2 logger = r_2.a();
                int logId = delays.DelayedScheduler.logId;
                androidx.work.impl.model.p_2 spec = (androidx.work.impl.model.p_2) this.b;
                logger.getClass();
                ((delays.DelayedScheduler) this.c).scheduler.schedule(spec);
                return;
            }
            case 8: {
                search.MapSearchTask task = (search.MapSearchTask) this.c;
                // The callback is held weakly; a collected callback or a cancelled task drops the
                // result.
                search.MapSearchCallback holder = (search.MapSearchCallback) task.callbackRef.get();
                if (holder != null && !task.cancelled) {
                    cities.GeoResult result = (cities.GeoResult) this.b;
                    MapSearchActivity activity = holder.activity;
                    // A null result means failure: dismiss and show a toast. Otherwise dismiss and
                    // close the activity.
                    if (result == null) {
                        activity.progressDialog.dismiss();
                        Toast.makeText(activity, app.city.StringIds.w_common_update_data_failed, 0).show();
                    } else {
                        activity.progressDialog.dismiss();
                        activity.finish();
                    }
                }
                return;
            }
            case 9: {
                images.ImageRequest request = (images.ImageRequest) this.b;
                Bitmap bitmap;
                // A decode exception ends the task with nothing cached and nothing posted.
                try {
                    bitmap = androidx.work.impl.model.l_2.i(request.source);
                    request.bitmap = bitmap;
                } catch (Exception error) {
                    error.printStackTrace();
                    return;
                }

                androidx.work.impl.model.l_2 cache = (androidx.work.impl.model.l_2) this.c;
                try {
                    // A null first decode calls l_2.a with key and source, then decodes once more.
                    // The second bitmap may still be null and is sent and cached all the same.
                    if (bitmap == null) {
                        androidx.work.impl.model.l_2.a(cache, request.key, request.source);
                        bitmap = androidx.work.impl.model.l_2.i(request.source);
                        request.bitmap = bitmap;
                    }

                    // The request goes to the handler with what 0. The bitmap is cached under
                    // request.key through a SoftReference, so memory pressure can clear it.
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = request;
                    ((images.ImageHandler) cache.c).sendMessage(message);
                    ((HashMap) cache.b).put(request.key, new SoftReference<>(bitmap));
                } catch (Exception error) {
                    error.printStackTrace();
                }
                return;
            }
            case 10: {
                livedata.ValueHolder liveData = (livedata.ValueHolder) this.c;
                liveData.getClass();
                livedata.MainThreadChecker.instance.getClass();
                // Must run on the main thread; any other thread throws.
                if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                    throw new IllegalStateException("Cannot invoke setValue on a background thread");
                }
                liveData.getClass();
                // A nested call during dispatch only sets invalidated, so the outer loop makes
                // another pass instead of recursing.
                if (liveData.dispatching) {
                    liveData.invalidated = true;
                } else {
                    liveData.dispatching = true;
                    do {
                        liveData.invalidated = false;
                        livedata.ObserverMap observers = liveData.observers;
                        observers.getClass();
                        livedata.ObserverIterator iterator = new livedata.ObserverIterator(observers);
                        // The iterator is registered in observers.iterators before it is used.
                        observers.iterators.put(iterator, false);
                        iterator.hasNext();
                    } while (liveData.invalidated);
                    liveData.dispatching = false;
                }
                return;
            }
            case 11: {
                // Kinds 11, 12 and 13 send b to the player's handler with what 111, 110 and 107.
                // If prepareHandler leaves no handler, b is dropped.
                player.MixPlayer mixPlayer = (player.MixPlayer) this.c;
                player.MixPlayer.prepareHandler(mixPlayer);
                if (player.MixPlayer.handlerOf(mixPlayer) != null) {
                    player.MixPlayer.handlerOf(mixPlayer).obtainMessage(111, (SurfaceTexture) this.b)
                            .sendToTarget();
                }
                return;
            }
            case 12: {
                player.MixPlayer mixPlayer1 = (player.MixPlayer) this.c;
                player.MixPlayer.prepareHandler(mixPlayer1);
                if (player.MixPlayer.handlerOf(mixPlayer1) != null) {
                    player.MixPlayer.handlerOf(mixPlayer1).obtainMessage(110, (SurfaceHolder) this.b)
                            .sendToTarget();
                }
                return;
            }
            case 13: {
                player.MixPlayer mixPlayer = (player.MixPlayer) this.c;
                player.MixPlayer.prepareHandler(mixPlayer);
                if (player.MixPlayer.handlerOf(mixPlayer) != null) {
                    player.MixPlayer.handlerOf(mixPlayer).obtainMessage(107, (yo) this.b)
                            .sendToTarget();
                }
                return;
            }
            case 14: {
                // Kind 14. The callback is held weakly; once it is collected, nothing runs.
                aqi.AqiCallback callback = (aqi.AqiCallback) ((WeakReference) ((requests.PendingRequest) this.c).callbackRef).get();
                if (callback != null) {
                    String s;
                    // Removing under the map's lock claims the registration. A later result for
                    // the same callback gets null from remove and is ignored.
                    synchronized ((WeakHashMap) ((androidx.work.impl.model.e) ((requests.PendingRequest) this.c).registry).a) {
                        s = (String) ((WeakHashMap) ((androidx.work.impl.model.e) ((requests.PendingRequest) this.c).registry).a).remove(callback);
                    }

                    // Delivered only when the id registered for the callback equals this request's
                    // id. A reply to a superseded request is dropped.
                    if (((String) ((requests.PendingRequest) this.c).requestId).equals(s)) {
                        Object result = this.b;
                        // A null result is a failure for every callback kind.
                        if (result == null) {
                            callback.onFailure();
                        } else {
                            // kind decides the result type and the owner type. 0 and 1 take
                            // StationReading lists for a map, 2 and 3 take lists for a card, and
                            // any other kind takes a String.
                            switch (callback.kind) {
                                case 0: {
                                    ArrayList list = (ArrayList) result;

                                    for (int index = 0; index < list.size(); ++index) {
                                        aqidata.StationReading item = (aqidata.StationReading) list.get(index);
                                        double value = item.value;
                                        // Negative readings get no marker.
                                        if (value >= 0.0) {
                                            AirQualityMapActivity activity = (AirQualityMapActivity) callback.owner;
                                            maps.MarkerMap mapController = activity.mapController;
                                            int color = weatherutil.AqiLevels.colorOf(value);
                                            double levelValue = item.value;
                                            String label = weatherutil.AqiLevels.labelOf(levelValue);
                                            int levelRes;
                                            // Each int returned by levelColor selects a level
                                            // string resource. Unmatched values fall back to
                                            // levelNoData, the same resource as one listed case.
                                            switch (weatherutil.AqiLevels.levelColor(0, levelValue)) {
                                                case -14953316:
                                                    levelRes = weatherutil.AqiLevels.levelGood;
                                                    break;
                                                case -6608567:
                                                    levelRes = weatherutil.AqiLevels.levelHazardous;
                                                    break;
                                                case -4408132:
                                                    levelRes = weatherutil.AqiLevels.levelNoData;
                                                    break;
                                                case -2476930:
                                                    levelRes = weatherutil.AqiLevels.levelVeryUnhealthy;
                                                    break;
                                                case -1424059:
                                                    levelRes = weatherutil.AqiLevels.levelUnhealthy;
                                                    break;
                                                case -537270:
                                                    levelRes = weatherutil.AqiLevels.levelModerate;
                                                    break;
                                                case -485326:
                                                    levelRes = weatherutil.AqiLevels.levelSensitive;
                                                    break;
                                                default:
                                                    levelRes = weatherutil.AqiLevels.levelNoData;
                                            }

                                            String levelName = activity.getString(levelRes);
                                            Object[] args = new Object[0];
                                            double longitude = item.longitude;
                                            String name = item.name;
                                            mapController.addMarker(item.latitude, longitude, color, label, levelName, name, args);
                                        }
                                    }
                                    break;
                                }
                                // Same as kind 0, except strings are resolved through
                                // panel.context instead of an activity.
                                case 1: {
                                    ArrayList list = (ArrayList) result;
                                    list.size();

                                    for (int index = 0; index < list.size(); ++index) {
                                        aqidata.StationReading item = (aqidata.StationReading) list.get(index);
                                        double value = item.value;
                                        if (value >= 0.0) {
                                            aqipanel.AqiPanel panel = (aqipanel.AqiPanel) callback.owner;
                                            maps.MarkerMap mapController = panel.mapController;
                                            int color = weatherutil.AqiLevels.colorOf(value);
                                            double levelValue = item.value;
                                            String label = weatherutil.AqiLevels.labelOf(levelValue);
                                            int levelRes;
                                            switch (weatherutil.AqiLevels.levelColor(0, levelValue)) {
                                                case -14953316:
                                                    levelRes = weatherutil.AqiLevels.levelGood;
                                                    break;
                                                case -6608567:
                                                    levelRes = weatherutil.AqiLevels.levelHazardous;
                                                    break;
                                                case -4408132:
                                                    levelRes = weatherutil.AqiLevels.levelNoData;
                                                    break;
                                                case -2476930:
                                                    levelRes = weatherutil.AqiLevels.levelVeryUnhealthy;
                                                    break;
                                                case -1424059:
                                                    levelRes = weatherutil.AqiLevels.levelUnhealthy;
                                                    break;
                                                case -537270:
                                                    levelRes = weatherutil.AqiLevels.levelModerate;
                                                    break;
                                                case -485326:
                                                    levelRes = weatherutil.AqiLevels.levelSensitive;
                                                    break;
                                                default:
                                                    levelRes = weatherutil.AqiLevels.levelNoData;
                                            }

                                            String levelName = panel.context.getString(levelRes);
                                            Object[] args = new Object[0];
                                            double longitude = item.longitude;
                                            String name = item.name;
                                            mapController.addMarker(item.latitude, longitude, color, label, levelName, name, args);
                                        }
                                    }
                                    break;
                                }
                                case 2: {
                                    ArrayList list = (ArrayList) result;
                                    cards.PrimaryListCard unused = cards.PrimaryListCard.instance;
                                    // A null or empty list counts as failure. A non-empty list
                                    // stamps lastUpdated with the current time, submits the list
                                    // and clears loading.
                                    if (list != null && !list.isEmpty()) {
                                        long currentTimeMillis = System.currentTimeMillis();
                                        cards.PrimaryListCard refresher = (cards.PrimaryListCard) callback.owner;
                                        refresher.lastUpdated = currentTimeMillis;
                                        refresher.listAdapter.submit(list);
                                        refresher.loading = false;
                                    } else {
                                        callback.onFailure();
                                    }
                                    break;
                                }
                                case 3: {
                                    ArrayList list = (ArrayList) result;
                                    cards.SecondaryListCard unused = cards.SecondaryListCard.instance;
                                    if (list != null && !list.isEmpty()) {
                                        long currentTimeMillis = System.currentTimeMillis();
                                        cards.SecondaryListCard refresher = (cards.SecondaryListCard) callback.owner;
                                        refresher.lastUpdated = currentTimeMillis;
                                        refresher.listAdapter.submit(list);
                                        refresher.loading = false;
                                    } else {
                                        callback.onFailure();
                                    }
                                    break;
                                }
                                default: {
                                    String text = (String) result;
                                    cards.TextCard refresher = (cards.TextCard) callback.owner;
                                    // The text is replaced only by a longer one; a shorter or
                                    // equal result never overwrites it.
                                    if (((AppCompatTextView) refresher.binding.textView).length() < text.length()) {
                                        ((AppCompatTextView) refresher.binding.textView).setText(text);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 15: {
                // A null listener drops the typeface.
                fonts.FontReadyCallback listener = (fonts.FontReadyCallback) ((billing.ResultListener) this.b).callback;
                if (listener != null) {
                    listener.onFontRetrieved((Typeface) this.c);
                }
                return;
            }
            // Kind 16 passes c to the consumer in b.
            case 16:
                ((consumers.ValueConsumer) this.b).accept(this.c);
                return;
            case 17:
                this.a();
                return;
            case 18: {
                threading.ThreadSettings policyHolder = (threading.ThreadSettings) this.c;
                // Kind 18. With strictNetwork, any network access on this thread kills the
                // process. The policy is installed on the running thread before b runs and stays
                // after it returns.
                if (policyHolder.strictNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath()
                            .build());
                }

                // Throwables from b are caught and never leave run.
                try {
                    ((Runnable) this.b).run();
                } catch (Throwable error) {
                    policyHolder.errorHandler.getClass();
                }
                return;
            }
            case 19: {
                // Kind 19. Runs dao.o's update in a transaction, then passes x_2.B to c. Any
                // failure passes u_2 wrapping the throwable instead.
                androidx.work.impl.model.l_2 cache = (androidx.work.impl.model.l_2) this.c;

                try {
                    androidx.work.impl.model.t_2 dao = ((runner.WorkRuntime) this.b).database.specDao();
                    storage.Database database = dao.a;
                    database.assertNotSuspended();
                    storage.SharedStatement statement = dao.o;
                    sql.UpdateStatement update = statement.acquire();
                    database.beginTransaction();

                    // The transaction is marked successful only after the update returns. The
                    // finally block ends the transaction and releases the statement on both paths.
                    try {
                        update.executeUpdateDelete();
                        database.markSuccessful();
                    } finally {
                        database.endTransaction();
                        statement.release(update);
                    }

                    cache.q(x_2.B);
                } catch (Throwable error) {
                    cache.q(new u_2(error));
                }
                return;
            }
            case 20:
                this.b();
                return;
            case 21:
                // Kind 21. Skipped once the starter's future is cancelled.
                if (!(((foreground.ForegroundStarter) this.c).future.value instanceof futures.CancelledState)) {
                    try {
                        ForegroundInfo info = (ForegroundInfo) ((futures.ResultFuture) this.b).get();
                        // A worker marked important must supply ForegroundInfo; null becomes an
                        // IllegalStateException that fails the starter's future.
                        if (info == null) {
                            throw new IllegalStateException("Worker was marked important (" + ((foreground.ForegroundStarter) this.c).spec.workerClassName
                                    + ") but did not provide ForegroundInfo");
                        }

                        r_2 logger = r_2.a();
                        int logId = foreground.ForegroundStarter.logId;
                        String tag = ((foreground.ForegroundStarter) this.c).spec.workerClassName;
                        logger.getClass();
                        foreground.ForegroundStarter holder = (foreground.ForegroundStarter) this.c;
                        futures.ResultFuture future = holder.future;
                        foreground.ForegroundUpdater notifier = holder.updater;
                        Context context = holder.context;
                        UUID id = holder.worker.getId();
                        notifier.getClass();
                        // The update runs as ForegroundUpdateTask on the updater's executor, and
                        // the starter's future follows its result.
                        futures.ResultFuture result = new futures.ResultFuture();
                        foreground.ForegroundUpdateTask updateTask = new foreground.ForegroundUpdateTask(notifier, result, id, info, context);
                        notifier.taskExecutor.execute(updateTask);
                        future.follow(result);
                    } catch (Throwable error) {
                        ((foreground.ForegroundStarter) this.c).future.fail(error);
                    }
                }
                return;
            // Kinds 22 and 24 resume the pending continuation in one with the dispatcher in the
            // other.
            case 22:
                ((coroutines.PendingResume) this.c).resume((DispatcherContext) this.b);
                return;
            // Kind 23 binds the ad layout held by b to the host's lifecycle.
            case 23:
                ((NativeAdsLayoutW1) ((androidx.work.impl.model.c_2) this.b).c)
                        .bindLifecycle(((ads.NativeAdBinder) this.c).host.getLifecycle());
                return;
            case 24: {
                coroutines.PendingResume dispatched = (coroutines.PendingResume) this.b;
                dispatched.resume((handlers.HandlerDispatcher) this.c);
                return;
            }
            case 25: {
                // Kind 25 drains the queue on this thread. Each task's throwable goes to
                // CoroutineErrors, so one failing task never stops the loop.
                Runnable runnable = (Runnable) this.b;

                while (true) {
                    try {
                        runnable.run();
                    } catch (Throwable error) {
                        coroutines.CoroutineErrors.handle(error, EmptyCoroutineContext.INSTANCE);
                    }

                    limiting.LimitedQueue queue = (limiting.LimitedQueue) this.c;
                    runnable = queue.nextTask();
                    if (runnable == null) {
                        return;
                    }
                    // b keeps the next task, so a runner handed back to the dispatcher resumes
                    // with it.
                    this.b = runnable;

                    // After 16 tasks in a row, hand this runner back to the dispatcher if it asks for it.
                    ++i;
                    // i is never reset. From the sixteenth task on, every task checks
                    // needsDispatch.
                    if (i >= 16) {
                        coroutines.TaskDispatcher dispatcher = queue.dispatcher;
                        if (dispatcher.needsDispatch(queue)) {
                            dispatcher.dispatch(queue, this);
                            return;
                        }
                    }
                }
            }
            case 26: {
                // Kind 26 always reports its list under the key "TopCityList".
                search.CityListListener listener = (search.CityListListener) ((cities.CityRequest) this.c).listenerRef.get();
                if (listener != null) {
                    listener.onCities("TopCityList", (ArrayList) this.b);
                }
                return;
            }
            case 27: {
                search.CityLocateCallback locateCallback = (search.CityLocateCallback) ((cities.CityRequest) this.c).listenerRef.get();
                if (locateCallback != null) {
                    CitySearchActivityBase activity = locateCallback.activity;
                    // Kind 27 ignores finishing activities and null results.
                    if (!activity.isFinishing()) {
                        model.CityInfo citySearch = (model.CityInfo) this.b;
                        // pendingCity is static and set only while null, so only the first
                        // resolved city is kept.
                        if (citySearch != null && CitySearchActivityBase.pendingCity == null) {
                            CitySearchActivityBase.pendingCity = citySearch;
                            activity.onCityResolved();
                        }
                    }
                }
                return;
            }
            case 28: {
                // c is the default-kind runner that posted this one. Its c must be a WeakReference
                // to the listener, and its b is the query string.
                f0_2 dispatched = (f0_2) this.c;
                search.CityListListener listener = (search.CityListListener) ((WeakReference) dispatched.c).get();
                if (listener != null) {
                    listener.onCities((String) dispatched.b, (ArrayList) this.b);
                }
                return;
            }
            default: {
                // Default kind. Submits CityQueryTask variants 0 and 1 for the query in b, so both
                // run at once. The merged list starts with variant 1's results, then adds variant
                // 0 entries not already present. It is posted to the main looper as kind 28,
                // carrying this runner.
                concurrency.TaskPool executor = cities.CityRepository.executor;
                String query = (String) this.b;
                cities.CityQueryTask task1 = new cities.CityQueryTask(query, 0);
                Future future = executor.service.submit(task1);
                cities.CityQueryTask task2 = new cities.CityQueryTask(query, 1);
                Future workFuture = executor.service.submit(task2);
                ArrayList merged = new ArrayList();

                // An interrupt leaves that part of the result empty, and an ExecutionException
                // becomes an IllegalStateException. The same applies to the second wait.
                try {
                    ArrayList results = (ArrayList) workFuture.get();
                    if (results != null) {
                        merged.addAll(results);
                    }
                } catch (InterruptedException interrupted) {
                } catch (ExecutionException error) {
                    throw new IllegalStateException(error);
                }

                try {
                    ArrayList results = (ArrayList) future.get();
                    if (results != null) {
                        // i restarts from 0 here as the index into variant 0's results.
                        while (i < results.size()) {
                            weatherutil.CityEntry entry = (weatherutil.CityEntry) results.get(i);
                            Iterator existing = merged.iterator();

                            boolean duplicate;
                            while (true) {
                                if (!existing.hasNext()) {
                                    duplicate = false;
                                    break;
                                }

                                weatherutil.CityEntry other = (weatherutil.CityEntry) existing.next();
                                // A duplicate needs both an equal cityKey and an equal region.
                                // Entries added earlier from this same list count too.
                                if (entry.cityKey.equals(other.cityKey) && entry.region.equals(other.region)) {
                                    duplicate = true;
                                    break;
                                }
                            }

                            if (!duplicate) {
                                merged.add(entry);
                            }

                            ++i;
                        }
                    }
                } catch (InterruptedException interrupted) {
                } catch (ExecutionException error) {
                    throw new IllegalStateException(error);
                }

                (new Handler(Looper.getMainLooper())).post(new f0_2(28, this, merged));
            }
        }
    }

    /**
     * Same fields as the first constructor, with payload first; the boolean is ignored.
     */
    public f0_2(Object payload, int kind, Object target, boolean unused) {
        this.a = kind;
        this.b = payload;
        this.c = target;
    }

    /**
     * Builds kind 19: b is the runtime and c is a new l_2(2) that receives the outcome.
     */
    public f0_2(runner.WorkRuntime runtime) {
        this.a = 19;
        this.b = runtime;
        this.c = new androidx.work.impl.model.l_2(2);
    }


}
